package com.prilania.appbase.interaction

/**
 * What the app does when the server ends the user's session.
 */
interface AppService {
    /**
     * apiMsg is the server's message, or null when none came.
     */
    fun onUserBeKickedOut(apiMsg: String?)

    fun onUserTokenOutOfDate(apiMsg: String?)
}

/**
 * Set by the app at startup; ExceptionHandlerImpl hands it the 404 and 401 answers.
 */
var appServiceImpl: AppService? = null
