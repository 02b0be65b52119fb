/*
 * Handles the two forced-logout callbacks from the shared app base. Each one shows a long toast
 * and then runs performLogout. The toast uses the server message, or a bundled default string when
 * that message is null or empty. performLogout clears the stored login keys first, then broadcasts
 * ON_LOGOUT, then opens MainActivity with LoginActivity on top of it from whatever activity is in
 * front. Because of that order, listeners and the login screen see a session that is already
 * cleared.
 */
package com.dalrator.listeningplayer

import android.content.Intent
import android.widget.Toast

import com.prilania.appbase.interaction.AppService
import com.prilania.liveeventbus.LiveEventBus
import com.prilania.persistence.persistence
import com.prilania.tools.application
import com.prilania.tools.topActivity
import com.prilania.tools.Toaster
import com.dalrator.listeningplayer.view.LoginActivity
import com.dalrator.listeningplayer.view.MainActivity

class AppServiceImpl : AppService {

    override fun onUserBeKickedOut(apiMsg: String?) {
        val msg = if (apiMsg.isNullOrEmpty()) application.getString(com.prilania.appbase.R.string.be_kicked_out)
        else apiMsg
        Toaster.showToast(application, msg, Toast.LENGTH_LONG)
        performLogout()
    }

    override fun onUserTokenOutOfDate(apiMsg: String?) {
        val msg = if (apiMsg.isNullOrEmpty()) application.getString(com.prilania.appbase.R.string.token_out_of_date)
        else apiMsg
        Toaster.showToast(application, msg, Toast.LENGTH_LONG)
        performLogout()
    }

    companion object {
        /**
         * It lives in the companion so it can be called without an instance. If no activity is on
         * top, only the data removal and the broadcast happen, and no screen is opened.
         */
        fun performLogout() {
            removeLocalData()

            // 退出登录
            LiveEventBus.instance.post("ON_LOGOUT", true)

            // 跳转到首页，并且弹出登录页
            val topAc = topActivity
            if (topAc != null) {
                // MainActivity is started before LoginActivity so that the login page sits above
                // it, and closing the login page leaves the main page showing.
                topAc.startActivity(Intent(topAc, MainActivity::class.java))
                topAc.startActivity(Intent(topAc, LoginActivity::class.java))

                // Replaces the enter animation of the activity started last with a slide from the
                // bottom; the 0 means the covered activity gets no exit animation.
                topAc.overridePendingTransition(R.anim.page_slide_from_bottom, 0)
            }
        }

        /**
         * Only these eight keys are cleared. BaseApp reads user_token for a request header, so
         * once this runs that header's value becomes an empty string.
         */
        private fun removeLocalData() {
            persistence.remove("HAS_ACCESS_TOKEN")
            persistence.remove("ACCESS_TOKEN")
            persistence.remove("is_logged")
            persistence.remove("user_id")
            persistence.remove("user_token")
            persistence.remove("user_nickname")
            persistence.remove("user_avatar")
            persistence.remove("logged_mobile")
        }
    }

}
