package com.dalrator.listeningplayer.model

import com.prilania.tools.getVersionName
import java.io.Serializable
import kotlin.math.max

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
                // Both segments are left-padded to the same digit count before comparing, e.g. "9" vs
                // "10" becomes 09 vs 10, so "5.10" counts as newer than "5.9".
                val len = max(element.length, appElement.length)

                if (string2Int(element, len) > string2Int(appElement, len)) {
                    result = true
                    break
                }
                //服务端版本更低时不再比较后面的部分
                if (string2Int(element, len) < string2Int(appElement, len)) {
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        result
    }

    //字符串转换成数字
    private fun string2Int(str: String, maxLength: Int): Int {
        // Left-pads with zeros, which keeps the value: "4" with maxLength 3 gives "004", 4.
        return str.padStart(maxLength, '0').toInt()
    }
}
