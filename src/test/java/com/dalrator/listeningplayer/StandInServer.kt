package com.dalrator.listeningplayer

import com.prilania.retrofit.ServerOverrideInterceptor
import org.junit.rules.ExternalResource
import standin.AppServer

/** The server stand-in for one test, with the app pointed at it by the listeningplayer.server setting. */
class StandInServer : ExternalResource() {

    lateinit var url: String

    override fun before() {
        url = AppServer.start(0)
        System.setProperty(ServerOverrideInterceptor.PROPERTY, url)
    }

    override fun after() {
        // The setting is cleared first, so later code does not reach a stopped server.
        System.clearProperty(ServerOverrideInterceptor.PROPERTY)
        AppServer.stop()
    }
}
