package com.dalrator.listeningplayer.model

import com.prilania.tools.getVersionName
import java.io.Serializable

/**
 * Version data built from AppConfig; needUpdate compares version against the installed app's
 * version name once, on first read.
 */
class AppVersionInfo : Serializable {

    var title: String = ""
    var content: String = ""
    var version: String = ""

    var apkUrl: String = ""
    var forceUpdate: Boolean = false

    companion object {
        fun fromAppConfig(appConfig: AppConfig): AppVersionInfo {
            return AppVersionInfo().apply {
                title = "发现新版本"
                content = appConfig.bs_android_info
                forceUpdate = false


                version = appConfig.bs_android_ver

                apkUrl = appConfig.bs_android_download_url

                //是否需要更新
                this.needUpdate
            }
        }

    }

    //是否需要更新,计算后的结果
    val needUpdate: Boolean by lazy {
        // Any parse failure or missing app version ends in the catch, so needUpdate stays false.
        var result = false
        try {
            //version示例:5.4.4
            val serverVersion = version
            val appVersion = getVersionName()!!

            val serverArr = serverVersion.split(".")
            val appArr = appVersion.split(".")

            // Segments are compared left to right; the first differing segment decides, and equal
            // versions give false.
            for ((index, element) in serverArr.withIndex()) {

                // A segment that the app version lacks counts as 0, so "5.4.1" is newer than "5.4".
                val appElement = appArr.getOrElse(index) { "0" }
                // Segments compare by value, so "5.10" counts as newer than "5.9".
                if (element.toInt() > appElement.toInt()) {
                    result = true
                    break
                }
                //服务端版本更低时不再比较后面的部分
                if (element.toInt() < appElement.toInt()) {
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        result
    }
}
