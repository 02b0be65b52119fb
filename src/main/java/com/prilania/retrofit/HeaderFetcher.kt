/*
 * Supplies one header name and value, read anew for every request.
 */
package com.prilania.retrofit

interface HeaderFetcher {

    fun getKey(): String

    fun getValue(): String
}
