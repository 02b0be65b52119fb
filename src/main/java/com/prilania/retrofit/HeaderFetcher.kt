package com.prilania.retrofit

interface HeaderFetcher {

    /**
     * Read on every request; a blank key or value omits this header.
     */
    val key: String

    val value: String
}
