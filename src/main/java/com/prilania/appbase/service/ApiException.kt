package com.prilania.appbase.service

/**
 * A request the server answered with a failure: code and msg as the server gave them.
 */
class ApiException(val code: String, message: String?) : RuntimeException(message)
