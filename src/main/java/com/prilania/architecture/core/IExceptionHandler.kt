/*
 * Receives any throwable, possibly null, for the implementer to handle.
 */
package com.prilania.architecture.core

interface IExceptionHandler {
    fun handleException(throwable: Throwable?)
}
