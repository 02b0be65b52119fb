/*
 * Tests the web host: MainActivity's two web tabs, WVJBActivity pages, the bridge handlers a page
 * calls, storing a web course for recitation, and the two payment handlers. setUp registers and
 * logs in a user, then clears toasts. send() plays a page's bridge call and reads the answer from
 * the last JavaScript the web view evaluated. started() drains the intents an activity started
 * until it finds one for the wanted class.
 */
package com.dalrator.listeningplayer.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.StandInServer
import com.dalrator.listeningplayer.api.LoginService
import com.dalrator.listeningplayer.api.MediaService
import com.dalrator.listeningplayer.api.UserService
import com.dalrator.listeningplayer.repository.LoginRepository
import com.dalrator.listeningplayer.repository.MediaRepository
import com.dalrator.listeningplayer.room.appDatabase
import com.prilania.persistence.persistence
import com.prilania.retrofit.RetrofitModule
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J26, J26b, J27: the web tabs and pages, their JavaScript bridge and the purchases, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class WVJBActivityTest {

    @get:Rule
    val server = StandInServer()

    /**
     * The same number registers and logs in. The nickname expected in j26, 用户0026, ends in its
     * last four digits.
     */
    private val mobile = "13900000026"

    @Before
    fun setUp() {
        startApp()
        registeredUser(mobile, "secret")
        // The login runs through the app's repository and HTTP client, so the bridge answers in
        // j26 are compared with whatever that login stored in persistence.
        runBlocking { LoginRepository(retrofit().create(LoginService::class.java)).loginByPwd(mobile, "secret") }
        // Toasts raised during setup are cleared, so j27's toast checks see only the payment
        // messages.
        ShadowToast.reset()
    }

    /**
     * Builds a fresh Retrofit from the app's own module functions on each call, rather than
     * holding one across tests.
     */
    private fun retrofit() = RetrofitModule.provideRetrofit(RetrofitModule.provideOKHttpclient())

    /**
     * Idling the main looper lets the activity's fragment commit and first page load run. The cast
     * assumes flContent holds a WVJBWebFragment and fails otherwise.
     */
    private fun page(intent: Intent): Pair<WVJBActivity, WVJBWebView> {
        val activity = Robolectric.buildActivity(WVJBActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to (activity.supportFragmentManager.findFragmentById(R.id.flContent) as WVJBWebFragment).binding.webView
    }

    /** What a page sends by WebViewJavascriptBridge.callHandler(name, data, callback); the bridge's answer, if any. */
    private fun WVJBWebView.send(name: String, data: String? = null): JSONObject? {
        // The last evaluated script is recorded before the call. If it is unchanged afterwards,
        // the handler gave no answer, and send returns null.
        val before = shadowOf(this).lastEvaluatedJavascript
        callHandler(name, data, "cb-$name")
        shadowOf(Looper.getMainLooper()).idle()
        val answer = shadowOf(this).lastEvaluatedJavascript
        if (answer == before) return null
        val prefix = "WebViewJavascriptBridge._handleResponse(\"cb-$name\", "
        assertTrue(answer, answer.startsWith(prefix))
        // After the prefix and the closing parenthesis are removed, the rest must parse as a JSON
        // array. Its first element is the answer object.
        return JSONArray(answer.removePrefix(prefix).removeSuffix(")")).getJSONObject(0)
    }

    private fun started(from: Activity, cls: Class<*>): Intent {
        var found: Intent? = null
        idleUntil(cls.simpleName) {
            // generateSequence stops at the first null, so each pass drains every intent queued so
            // far. Intents of other classes are dropped along the way.
            found = generateSequence { startedActivity(from) }.firstOrNull { it.component?.className == cls.name }
            found != null
        }
        return found!!
    }

    @Test
    fun j26_theTabsAndPagesLoadTheirUrlAndTheBridgeAnswersThePage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Both the tab bar and the pager are moved, then the test waits for a resumed web fragment
        // with a loaded URL. Position 0 must have "course" in its url argument; any other position
        // must have "message".
        fun tab(position: Int): WVJBWebView {
            main.binding.tabLayout.currentTab = position
            main.binding.viewPager2.currentItem = position
            var web: WVJBWebView? = null
            idleUntil("tab $position") {
                web = main.supportFragmentManager.fragments.filterIsInstance<WVJBWebFragment>()
                    .firstOrNull { it.isResumed && it.arguments?.getString("url")!!.contains(if (position == 0) "course" else "message") }
                    ?.binding?.webView
                web?.url != null
            }
            return web!!
        }
        val message = tab(1)
        // The page URL gets a t parameter of digits appended to it.
        assertTrue(message.url, Regex("http://message-home\\.example/\\?t=\\d+").matches(message.url!!))
        val user = message.send("userInfo")!!
        assertEquals(persistence.getString("user_token"), user.getString("loginusertoken"))
        assertEquals(persistence.getString("user_id"), user.getString("loginuserid"))
        assertEquals("用户0026", user.getString("nickname"))
        // Once the page has moved to another origin, userInfo answers with all four fields as
        // empty strings.
        message.loadUrl("http://elsewhere.example/") // the page went to another origin
        val stranger = message.send("userInfo")!!
        for (key in listOf("loginuserid", "loginusertoken", "nickname", "avatar")) assertEquals("", stranger.getString(key))
        message.send("openNewWebView", """{"url":"http://elsewhere.example/","title":"x"}""") // it would start there
        // This drains every intent main has started so far, so the started() calls below see only
        // intents sent after this line.
        assertTrue(generateSequence { startedActivity(main) }.none { it.component?.className == WVJBActivity::class.java.name })

        val course = tab(0)
        assertTrue(course.url, Regex("http://course-home\\.example/\\?t=\\d+").matches(course.url!!))
        course.send("showLogin")
        started(main, LoginActivity::class.java)
        // With isfinish false, the title and showTitle reach the new page as extras, and the
        // starting screen stays open.
        course.send("openNewWebView", """{"url":"http://course-home.example/vip?id=3","title":"会员","showTitle":false,"isfinish":false}""")
        val intent = started(main, WVJBActivity::class.java)
        assertEquals("会员", intent.getStringExtra("title"))
        assertFalse(intent.getBooleanExtra("showTitle", true))
        assertFalse(main.isFinishing)

        val (vip, vipWeb) = page(intent)
        // The existing id=3 is kept, and t is appended after an ampersand.
        assertTrue(vipWeb.url, Regex("http://course-home\\.example/vip\\?id=3&t=\\d+").matches(vipWeb.url!!))
        assertNull(vipWeb.send("vipInfo", """{"orangevip":false}""")) // only logged
        assertFalse(vip.isFinishing)
        // With isfinish true, the page that asked for the new page finishes itself.
        vipWeb.send("openNewWebView", """{"url":"http://course-home.example/next","title":"下一页","isfinish":true}""")
        val (next, nextWeb) = page(started(vip, WVJBActivity::class.java))
        assertTrue(vip.isFinishing)
        assertTrue(nextWeb.url!!.startsWith("http://course-home.example/next?t="))
        nextWeb.send("closeWebView")
        assertTrue(next.isFinishing)
    }

    @Test
    fun j26b_startRecitationStoresTheWebCourseWithItsSubtitlesAndTextAndOpensThePlayer() {
        // The database is cleared so that findByNetIdentify("course-7") can only find the row this
        // test creates.
        clearDatabase()
        MediaRepository.MEDIA_DIR.mkdirs() // the app's files folder, there on a device
        val (activity, web) = page(Intent(RuntimeEnvironment.getApplication(), WVJBActivity::class.java).putExtra("url", "http://course-home.example/"))
        val media = retrofit().create(MediaService::class.java)
        // Builds the startRecitation payload. The audio URL comes from getAudioFromText, and the
        // subtitles URL from getSrtByUrl for that same audio. A fixed waveform, duration, name,
        // course_id and full text are added.
        fun course(text: String): String = runBlocking {
            val audio = media.getAudioFromText(text).result
            JSONObject().put("file_url", audio).put("srt_url", media.getSrtByUrl(audio).result)
                .put("wave_data", JSONArray(listOf(0, 30, 60))).put("type", "audio").put("duration", 2000)
                .put("course_name", "网课").put("course_id", "course-7").put("fulltext", text).toString()
        }

        val first = course("第一句。第二句。")
        web.send("startRecitation", first)
        // The -1 default makes a missing mediaId extra fail the equality check with the stored row
        // below.
        val mediaId = started(activity, PlayActivity::class.java).getLongExtra("mediaId", -1)
        val (item, lines, text) = runBlocking {
            Triple(
                appDatabase.mediaItemDao().findByNetIdentify("course-7")!!,
                appDatabase.mediaLrcDao().findByMediaId(mediaId)!!.lrcItems.map { it.text },
                appDatabase.mediaOriTextDao().findByMediaId(mediaId)!!.text
            )
        }
        // The course_id becomes the row's network identity. The row is not local, its path is the
        // file_url, and its name is the course_name.
        assertEquals(mediaId, item.id)
        assertFalse(item.isLocal)
        assertEquals(JSONObject(first).getString("file_url"), item.path)
        assertEquals("网课", item.name)
        assertEquals(listOf("第一句。", "第二句。"), lines)
        assertEquals("第一句。第二句。", text)

        // the same course again: the same row, its subtitles and text replaced
        web.send("startRecitation", course("第三句。"))
        val play = started(activity, PlayActivity::class.java)
        assertEquals(mediaId, play.getLongExtra("mediaId", -1))
        runBlocking {
            assertEquals(listOf("第三句。"), appDatabase.mediaLrcDao().findByMediaId(mediaId)!!.lrcItems.map { it.text })
            assertEquals("第三句。", appDatabase.mediaOriTextDao().findByMediaId(mediaId)!!.text)
        }
        // The player built from the second intent shows the replaced single subtitle line, and the
        // course name as its title.
        val player = Robolectric.buildActivity(PlayActivity::class.java, play).setup().get()
        waitUntil("the course's line") { player.binding.rvLrc.adapter?.itemCount == 1 }
        assertEquals("网课", player.title.toString())
    }

    @Test
    fun j27_aliPayAndWxPayFromTheVipPageFailAndNothingIsPaid() {
        val (vip, web) = page(
            Intent(RuntimeEnvironment.getApplication(), WVJBActivity::class.java)
                .putExtra("url", "http://course-home.example/vip").putExtra("title", "橙云会员")
        )
        assertEquals("橙云会员", vip.findViewById<TextView>(R.id.tv_App_Title).text.toString()) // its title bar
        // The order string goes in as info. The failure toast carries the payment result's memo
        // and its status code, 4000.
        web.send("aliPay", """{"info":"app_id=1&biz_content=%7B%22total_amount%22%3A%2298.00%22%7D"}""")
        idleUntil("the Alipay failure") { ShadowToast.getTextOfLatestToast() == "支付失败, 支付未完成 code:4000" }

        web.send("wxPay", """{"appid":"wx1","partnerid":"p1","prepayid":"pp1","package":"Sign=WXPay","noncestr":"n1","timestamp":"1","sign":"s1"}""")
        idleUntil("the WeChat message") { ShadowToast.getTextOfLatestToast() == "支付失败, 未安装微信" }

        // After both failures, the server still reports the user as not a VIP.
        assertFalse(runBlocking { retrofit().create(UserService::class.java).queryVipStatus().result.orangevip })
    }
}
