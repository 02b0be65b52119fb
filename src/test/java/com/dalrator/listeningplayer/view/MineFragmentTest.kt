/*
 * Tests the Mine tab of a started MainActivity under Robolectric, with the StandInServer rule in
 * place. Each test begins logged out. It may register and log a user in through a real
 * LoginRepository, then opens the Mine tab and drives its views. Screens the tab starts are read
 * back through startedActivity, toasts through ShadowToast, and login state through the
 * persistence keys "is_logged" and "user_token". The `controller` field is shared: mine() and some
 * tests reassign it, and started() reads it by default, so a controller must be set before
 * started() is called without an activity.
 */
package com.dalrator.listeningplayer.view

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.core.view.isVisible
import com.dalrator.listeningplayer.AppServiceImpl
import com.dalrator.listeningplayer.StandInServer
import com.dalrator.listeningplayer.api.LoginService
import com.dalrator.listeningplayer.model.AppVersionInfo
import com.dalrator.listeningplayer.repository.LoginRepository
import com.prilania.appbase.service.ApiException
import com.prilania.persistence.persistence
import com.prilania.retrofit.RetrofitModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import standin.AppServer
import java.time.LocalDate

/** J8 (Mine's links), J9, J12-J15: the Mine tab of the started app against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    /**
     * j15 reads this rule's url to build a download address that the test expects to fail.
     */
    @get:Rule
    val server = StandInServer()

    /**
     * The default number for logIn and j9; j9 expects the shown name to end in this number's last
     * four digits, 0009.
     */
    private val mobile = "13900000009"

    @Before
    fun setUp() {
        // The steps run in this order: the app is started, then logged out, so each test starts
        // logged out whatever state an earlier test left in persistence.
        startApp()
        AppServiceImpl.performLogout()
        // The toast record is cleared last, so showedToast and getTextOfLatestToast only see
        // toasts from this test.
        ShadowToast.reset()
    }

    /**
     * A new repository is built on each call; nothing is kept between calls.
     */
    private fun repository() =
        LoginRepository(RetrofitModule.provideRetrofit(RetrofitModule.provideOKHttpclient()).create(LoginService::class.java))

    /**
     * Registers the number with password "secret", then logs in with it; runBlocking makes the
     * test wait for the login call to finish before it goes on.
     */
    private fun logIn(mobile: String = this.mobile) = runBlocking {
        registeredUser(mobile, "secret")
        repository().loginByPwd(mobile, "secret")
    }

    /**
     * Set by mine() or directly by a test; reading it before either throws, and that includes the
     * default argument of started().
     */
    private lateinit var controller: ActivityController<MainActivity>

    /** Main started, the Mine tab chosen. */
    private fun mine(): MineFragment {
        // setup() takes the new activity through create, start and resume, and replaces any
        // earlier controller in the field.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The tab bar and the pager are both moved to index 3; the loop below only ends once a
        // MineFragment is resumed, so a wrong index shows up as a timeout.
        controller.get().binding.tabLayout.currentTab = 3
        controller.get().binding.viewPager2.currentItem = 3
        var fragment: MineFragment? = null
        idleUntil("the Mine tab") {
            // The fragment is looked up again on every round, because the pager may not have
            // created it yet.
            fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()
            fragment?.isResumed == true
        }
        // The loop's condition can only be true for a non-null fragment, so the `!!` holds after
        // it returns.
        return fragment!!
    }

    /** The first screen started since the last look that passes the test; the others are passed over. */
    private fun started(activity: Activity = controller.get(), test: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        idleUntil("a started screen") {
            // generateSequence keeps pulling started intents until startedActivity returns null.
            // firstOrNull stops at the first match, so intents before it are consumed and dropped,
            // and those after it stay for a later call. If nothing matches, every intent pulled in
            // that round is lost.
            found = generateSequence { startedActivity(activity) }.firstOrNull(test)
            found != null
        }
        return found!!
    }

    /**
     * Matches on the component class name, so an intent that has only an action never matches this
     * overload.
     */
    private fun started(cls: Class<*>, activity: Activity = controller.get()) =
        started(activity) { it.component?.className == cls.name }

    @Test
    fun j9_showsTheLoggedOutViewThenTheUserVipAndVersionAndItsLinksOpenTheirScreens() {
        val fragment = mine()
        // Logged out: the logged-out block shows, the logged-in scroll view is hidden, and the
        // version line carries the app's version.
        assertTrue(fragment.binding.clUnLogin.isVisible)
        assertFalse(fragment.binding.nsLogin.isVisible)
        assertEquals("当前版本 v1.0.6", fragment.binding.tvAppVersion.text.toString())
        fragment.binding.tvLogin.performClick()
        // The login link must start LoginActivity; its intent is consumed here.
        started(LoginActivity::class.java)

        // `also` registers the user first and then passes the same number to setPaid.
        AppServer.setPaid(mobile.also { registeredUser(it, "secret") })
        runBlocking { repository().loginByPwd(mobile, "secret") } // posts ON_LOGIN
        // The test does not touch the fragment after login; the name must appear on its own.
        idleUntil("the user") { fragment.binding.tvName.text.toString() == "用户0009" }
        assertTrue(fragment.binding.nsLogin.isVisible)
        // The VIP date is only awaited after a pause and resume of the activity, so that cycle is
        // what the test relies on to refresh it.
        controller.pause().resume()
        // LocalDate.toString gives the ISO yyyy-MM-dd form, which the expiry text must match
        // exactly.
        val until = LocalDate.now().plusYears(1).toString()
        idleUntil("the VIP date") { fragment.binding.tvVipExpireTime.text.toString() == until }

        // Each click consumes its own started intent in turn, so a screen started by an earlier
        // link cannot satisfy a later check.
        fragment.binding.llUserInfo.performClick()
        started(EditUserInfoActivity::class.java)
        fragment.binding.tvStudyRecord.performClick()
        started(PlayRecordActivity::class.java)
        fragment.binding.clVipInfo.performClick()
        assertTrue(started(WVJBActivity::class.java).getStringExtra("url")!!.endsWith("web/url_bsvip"))
    }

    @Test
    fun j8_agreementAndPrivacyFromMineOpenWVJBActivityWithTheConfigUrls() {
        // The user is logged in before the tab opens.
        logIn()
        val fragment = mine()
        // Each triple holds the link view, the key that must end its url after "web/", and the
        // title the opened page must show.
        for ((view, name, title) in listOf(
            Triple(fragment.binding.tvUserAgreement, "url_user", "用户协议"),
            Triple(fragment.binding.tvPrivacyPolicy, "url_privacy", "隐私政策")
        )) {
            var intent: Intent? = null
            idleUntil(name) {
                // The click is repeated on every round until some screen starts; only the first
                // started intent is checked.
                view.performClick()
                intent = startedActivity(controller.get())
                intent != null
            }
            assertTrue(intent!!.getStringExtra("url")!!.endsWith("web/$name"))
            // The captured intent is used to build the page itself, so its title bar can be read.
            val page = Robolectric.buildActivity(WVJBActivity::class.java, intent).setup().get()
            assertEquals(title, page.findViewById<android.widget.TextView>(com.dalrator.listeningplayer.R.id.tv_App_Title).text.toString())
        }
    }

    @Test
    fun j12_logsOutThroughTheDialog() {
        logIn()
        val fragment = mine()
        // The logout link sits in the logged-in view, so the test waits for that view before
        // tapping it.
        idleUntil("logged-in view") { fragment.binding.nsLogin.isVisible }
        fragment.binding.tvLogout.performClick()
        // The confirm dialog is added to the fragment's child manager, not the activity's.
        idleUntil("the dialog") { fragment.childFragmentManager.fragments.any { it is InfoDialog } }
        (fragment.childFragmentManager.fragments.first { it is InfoDialog } as InfoDialog).binding.tvConfirm.performClick()
        // After confirming, the logged-out view returns, the stored flag is false and the token is
        // gone.
        idleUntil("logged-out view") { fragment.binding.clUnLogin.isVisible }
        assertFalse(persistence.getBoolean("is_logged"))
        assertEquals(null, persistence.getString("user_token"))
        // Drains every started intent; MainActivity and LoginActivity must both be among them, in
        // any order, and others are allowed.
        val screens = generateSequence { startedActivity(controller.get()) }.map { it.component?.className }.toList()
        assertTrue(screens.toString(), screens.containsAll(listOf(MainActivity::class.java.name, LoginActivity::class.java.name)))
    }

    @Test
    fun j13_deletesTheAccountOnlyAfterTheTypedPhrase() {
        logIn()
        val fragment = mine()
        idleUntil("logged-in view") { fragment.binding.nsLogin.isVisible }
        fragment.binding.tvDeleteUser.performClick()
        idleUntil("the dialog") { fragment.childFragmentManager.fragments.any { it is InputAlertDialog } }
        val dialog = fragment.childFragmentManager.fragments.first { it is InputAlertDialog } as InputAlertDialog
        dialog.binding.etInput.setText("删除")
        dialog.binding.tvDone.performClick()
        // One idle pass is enough here, because nothing is expected to change after a wrong
        // phrase.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The wrong phrase leaves the dialog open and the user logged in.
        assertTrue(dialog.isAdded)
        assertTrue(persistence.getBoolean("is_logged"))

        dialog.binding.etInput.setText("确认永久删除")
        dialog.binding.tvDone.performClick()
        // Only the exact phrase logs out and opens LoginActivity.
        idleUntil("logged out") { !persistence.getBoolean("is_logged") }
        started(LoginActivity::class.java)
        // A later login with the same number must throw ApiException with the server's message;
        // reaching fail means the account still worked.
        try {
            runBlocking { repository().loginByPwd(mobile, "secret") }
            fail("the deleted account must be refused")
        } catch (e: ApiException) {
            assertEquals("该手机号未注册", e.message)
        }
    }

    @Test
    fun j14_a401Or404LogsTheUserOutWithItsMessage() {
        // Each pair holds a server hook that takes the number and the toast it must cause.
        for ((hook, message) in listOf<Pair<(String) -> Unit, String>>(
            AppServer::expireToken to "登录已过期,请重新登录",
            AppServer::removeUser to "账号已被删除"
        )) {
            // A distinct number for each case, taken from the message length mod 10: the
            // 11-character message gives 13900000011 and the 6-character one gives 13900000016,
            // and neither is the default number.
            val mobile = "1390000001" + message.length % 10
            logIn(mobile)
            // The hook runs after login, so the stored token was issued before it.
            hook(mobile)
            // Cleared after login and the hook, so only toasts from the new start below are
            // counted.
            ShadowToast.reset()
            controller = Robolectric.buildActivity(MainActivity::class.java).setup() // its resume checks the token
            idleUntil(message) { ShadowToast.showedToast(message) }
            assertFalse(persistence.getBoolean("is_logged"))
            // The new controller is passed explicitly; the started screen must be LoginActivity.
            started(LoginActivity::class.java, controller.get())
        }
    }

    @Test
    fun j15_updateCheckAtStartAndByHandDownloadsAndInstalls() {
        // The download library's content provider is set up before any update is tried.
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider::class.java)
        // The same version as the app's gives the up-to-date toast and no dialog.
        AppServer.setLatestVersion("1.0.6")
        val fragment = mine()
        fragment.binding.clUpdate.performClick()
        idleUntil("the latest") { ShadowToast.showedToast("已是最新版本") }

        // a two-digit segment is more than the app's one-digit 6
        AppServer.setLatestVersion("1.0.10")
        fragment.binding.clUpdate.performClick()
        // A newer version shows the update dialog in Mine's child manager.
        idleUntil("Mine's dialog") { fragment.childFragmentManager.fragments.any { it is UpdateAppDialog } }

        // A fresh MainActivity also checks at start and shows its own dialog in its activity's
        // manager.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        var dialog: UpdateAppDialog? = null
        idleUntil("Main's dialog") {
            dialog = controller.get().supportFragmentManager.fragments.filterIsInstance<UpdateAppDialog>().firstOrNull()
            dialog != null
        }
        assertEquals("版本 1.0.10", dialog!!.binding.tvContent.text.toString())
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Installs are not allowed yet, so tapping update must first start the unknown-sources
        // settings screen.
        packageManager.setCanRequestPackageInstalls(false)
        dialog!!.binding.tvUpdate.performClick()
        val settings = started { it.action == Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES }
        // By the time settings opens, the apk is already in cacheDirPath, named after the version.
        val apk = java.io.File(com.prilania.tools.cacheDirPath, "1.0.10.apk")
        assertTrue(apk.length() > 0)
        packageManager.setCanRequestPackageInstalls(true)
        // Once installs are allowed and settings returns RESULT_OK, the install view intent
        // follows, with the apk mime type.
        shadowOf(controller.get()).receiveResult(settings, Activity.RESULT_OK, null)
        val install = started { it.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", install.type)

        // a failed download gives back the buttons, to retry or close
        val failing = UpdateAppDialog.newInstance(AppVersionInfo().apply { version = "1.2.0"; apkUrl = server.url + "files/none.apk" })
        failing.show(controller.get().supportFragmentManager)
        idleUntil("the dialog") { failing.isResumed }
        // Tapping update starts a download from an address the test expects to fail. After the
        // failure toast, both update and cancel are visible again.
        failing.binding.tvUpdate.performClick()
        idleUntil("the failure") { ShadowToast.getTextOfLatestToast()?.startsWith("下载失败") == true }
        assertTrue(failing.binding.tvUpdate.isVisible && failing.binding.tvCancel.isVisible)
    }
}
