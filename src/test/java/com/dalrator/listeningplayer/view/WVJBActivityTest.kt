package com.dalrator.listeningplayer.view

import android.content.Intent
import android.os.Looper
import androidx.startup.InitializationProvider
import com.dalrator.listeningplayer.R
import com.prilania.persistence.persistence
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WVJBActivityTest {

    @Test
    fun thePageOfTheStartOriginGetsTheUserThroughTheBridge() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        persistence.saveString("user_token", "token-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), WVJBActivity::class.java)
            .putExtra("url", "http://course-home.example/vip").putExtra("title", "VIP")
        val activity = Robolectric.buildActivity(WVJBActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = (activity.supportFragmentManager.findFragmentById(R.id.flContent) as WVJBWebFragment).binding.webView

        // what a page sends by WebViewJavascriptBridge.callHandler('userInfo', null, callback)
        webView.callHandler("userInfo", null, "cb1")
        shadowOf(Looper.getMainLooper()).idle()
        val answer = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(answer, answer.startsWith("WebViewJavascriptBridge._handleResponse(\"cb1\"") && answer.contains("token-1"))
    }
}
