package com.prilania.appbase.service

/**
 * The envelope of every answer of the server: {"code": "200", "msg": "...", "data": ...}.
 */
data class BaseResult<T>(
    val code: String?,
    val msg: String?,
    val data: T?
) {
    /**
     * The data of a successful answer (code "200").
     * @throws ApiException with the server's code and message otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    val result: T
        get() {
            // A missing code counts as a failure and is thrown with an empty code.
            if (code != SUCCESS) throw ApiException(code.orEmpty(), msg)
            return data as T
        }

    companion object {
        const val SUCCESS = "200"
    }
}
