/*
 * Drives the login, register and change-password screens against the StandInServer rule, checking
 * toasts, stored login flags and the next started activity. The verification code is taken by
 * reflection from each screen's view model, where the repository holds the last code request's
 * serial. The top-level helpers are internal so other tests in this package can reuse them:
 * startApp reruns the initializers, idleUntil polls while pumping the main looper, registeredUser
 * creates an account and leaves the app logged out, and startedActivity pops the next started
 * intent.
 */
package com.dalrator.listeningplayer.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.core.content.FileProvider
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.dalrator.listeningplayer.AppServiceImpl
import com.dalrator.listeningplayer.StandInServer
import com.dalrator.listeningplayer.api.LoginService
import com.dalrator.listeningplayer.entity.CodeResult
import com.dalrator.listeningplayer.repository.LoginRepository
import com.dalrator.listeningplayer.viewmodel.LoginViewModel
import com.prilania.appbase.service.ApiException
import com.prilania.liveeventbus.LiveEventBus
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Starts the app's initializers for this test's application, as a new process would: androidx.startup
 * (and FileProvider, for its paths) keep in statics what outlives the application of an earlier test in this JVM.
 */
internal fun startApp() {
    // Clearing the cached AppInitializer lets the next setupContentProvider build a fresh instance
    // and run every initializer again for this application.
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    // Must follow both resets, or the initializers would see the earlier test's cached state.
    Robolectric.setupContentProvider(InitializationProvider::class.java)
}

/** Waits for the app's background calls to the stand-in, running the main looper meanwhile. */
internal fun idleUntil(what: String, done: () -> Boolean) {
    // A 15-second deadline; at 20 ms per round that is about 750 polls at most.
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        // Results of the background calls are delivered by tasks posted to the main looper, so
        // they run only when it is idled.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // fail throws, so the loop ends here on timeout.
        if (System.currentTimeMillis() > end) fail("timed out waiting: $what")
        // Gives the background threads time to progress between checks.
        Thread.sleep(20)
    }
}

/** A user registered on the stand-in through the app's own client; the app is left logged out. */
internal fun registeredUser(mobile: String, pwd: String) = runBlocking {
    // The same client the app builds, so registration goes through the app's own request path to
    // the server.
    val repository = LoginRepository(RetrofitModule.provideRetrofit(RetrofitModule.provideOKHttpclient()).create(LoginService::class.java))
    // The server accepts the serial of the code request as the code.
    repository.register(mobile, repository.getCode(mobile, 1).seria_no, pwd)
    // Registering leaves a session behind; logging out makes each test start from the logged-out
    // state.
    AppServiceImpl.performLogout()
    // Runs the main-looper work the logout posts before the caller goes on.
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Robolectric removes the intent it returns, so each started activity can be read once; null when
 * none is pending.
 */
internal fun startedActivity(from: Activity): Intent? = shadowOf(from).nextStartedActivity

/** J4-J8: log in, register and change the password from the login screen, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @get:Rule
    val server = StandInServer()

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Login state persists between tests, so each one starts logged out.
        AppServiceImpl.performLogout()
    }

    private fun login() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /**
     * Pops the next started intent, checks it targets the expected class, then builds that
     * activity from it.
     */
    private fun <A : Activity> next(from: Activity, cls: Class<A>): A {
        val intent = startedActivity(from)!!
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun mainStarted(from: Activity): Boolean {
        // Popping the intent means a non-main start is consumed and lost; returning false keeps
        // idleUntil polling.
        val intent = startedActivity(from) ?: return false
        return intent.component?.className == MainActivity::class.java.name
    }

    /**
     * True only on an ApiException from the server; any other exception propagates and fails the
     * test.
     */
    private fun passwordRefused(mobile: String, pwd: String) = runBlocking {
        val repository = LoginRepository(RetrofitModule.provideRetrofit(RetrofitModule.provideOKHttpclient()).create(LoginService::class.java))
        try {
            repository.loginByPwd(mobile, pwd)
            false
        } catch (e: ApiException) {
            true
        }
    }

    @Test
    fun j4_logsInByCodeAfterTheAccessTokenAndTheCountdown() {
        val mobile = "13800000004"
        registeredUser(mobile, "secret")
        // No request has gone out yet, so no access token is held.
        assertFalse(persistence.getBoolean("HAS_ACCESS_TOKEN"))
        val activity = login()
        var loginPosted = false
        // Records what the screen posts on ON_LOGIN, which the end of the test checks.
        LiveEventBus.instance.observe<Boolean>(activity, "ON_LOGIN") { loginPosted = it }

        activity.binding.etMobile.setText(mobile)
        activity.binding.tvGetCode.performClick()
        idleUntil("the code") { ShadowToast.showedToast("已发送验证码") }
        // Asking for a code first fetched an access token.
        assertTrue(persistence.getBoolean("HAS_ACCESS_TOKEN"))
        // The countdown starts at 60 seconds, with the button disabled meanwhile.
        assertEquals("60s", activity.binding.tvGetCode.text.toString())
        assertFalse(activity.binding.tvGetCode.isEnabled)
        // Advancing the main looper's clock by 61 seconds runs the whole countdown and re-enables
        // the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(activity.binding.tvGetCode.isEnabled)

        // the stand-in takes the serial of the code request as the code that the SMS would bring
        val viewModel = ViewModelProvider(activity)[LoginViewModel::class.java]
        // Reads loginRepository.codeResult.seria_no from the view model, which the server accepts
        // as the code.
        val code = (field(field(viewModel, "loginRepository")!!, "codeResult") as CodeResult).seria_no
        activity.binding.etCode.setText(code)
        // Login is refused until the policy box is ticked.
        activity.binding.cbPolicy.isChecked = true
        activity.binding.tvLogin.performClick()
        idleUntil("main") { mainStarted(activity) }
        assertTrue(loginPosted)
        assertTrue(persistence.getBoolean("is_logged"))
        assertEquals(mobile, persistence.getString("logged_mobile"))
    }

    @Test
    fun j5_logsInByPassword() {
        val mobile = "13800000005"
        registeredUser(mobile, "secret")
        val activity = login()
        // Switches the screen from code to password login.
        activity.binding.tvChangeLoginWay.performClick()
        activity.binding.etMobile.setText(mobile)
        activity.binding.etPwd.setText("secret")
        activity.binding.cbPolicy.isChecked = true
        activity.binding.tvLogin.performClick()
        idleUntil("main") { mainStarted(activity) }
        assertEquals(mobile, persistence.getString("logged_mobile"))
    }

    @Test
    fun j6_registersWithACodeAndAPasswordAndIsLoggedIn() {
        val mobile = "13800000006"
        // The register link starts RegisterActivity, which next() builds from the intent.
        val activity = next(login().apply { binding.tvRegister.performClick() }, RegisterActivity::class.java)
        activity.binding.etMobile.setText(mobile)
        activity.binding.tvGetCode.performClick()
        idleUntil("the code") { ShadowToast.showedToast("已发送验证码") }
        // Same reflection path as on the login screen, through RegisterViewModel.
        val code = (field(field(ViewModelProvider(activity)[com.dalrator.listeningplayer.viewmodel.RegisterViewModel::class.java],
            "loginRepository")!!, "codeResult") as CodeResult).seria_no
        activity.binding.etCode.setText(code)
        activity.binding.etPwd.setText("secret")
        activity.binding.cbPolicy.isChecked = true
        // Successful registration also logs in and opens the main screen.
        activity.binding.tvRegister.performClick()
        idleUntil("main") { mainStarted(activity) }
        assertTrue(persistence.getBoolean("is_logged"))
        assertEquals(mobile, persistence.getString("logged_mobile"))
    }

    @Test
    fun j7_changesThePasswordWithACode() {
        val mobile = "13800000007"
        registeredUser(mobile, "old")
        val activity = next(login().apply { binding.tvChangPwd.performClick() }, ChangePwdActivity::class.java)
        activity.binding.etMobile.setText(mobile)
        activity.binding.tvGetCode.performClick()
        idleUntil("the code") { ShadowToast.showedToast("已发送验证码") }
        // Same reflection path, through ChangePwdViewModel.
        val code = (field(field(ViewModelProvider(activity)[com.dalrator.listeningplayer.viewmodel.ChangePwdViewModel::class.java],
            "loginRepository")!!, "codeResult") as CodeResult).seria_no
        activity.binding.etCode.setText(code)
        activity.binding.etPwd.setText("new")
        activity.binding.etRePwd.setText("new")
        activity.binding.tvChangePwd.performClick()
        // The screen finishes once the server accepts the change.
        idleUntil("the change") { activity.isFinishing }
        assertTrue(ShadowToast.showedToast("密码修改成功"))
        // Both passwords are checked against the server directly: the new one is accepted and the
        // old one refused.
        assertFalse(passwordRefused(mobile, "new"))
        assertTrue(passwordRefused(mobile, "old"))
    }

    @Test
    fun j8_policyLinksOfLoginAndRegisterOpenWebActivity() {
        val login = login()
        // A second login screen, because next() consumes the first one's started intent.
        val register = next(login().apply { binding.tvRegister.performClick() }, RegisterActivity::class.java)
        // Both screens pair with their own policy checkbox; the checkbox text holds the links.
        for ((activity, box) in listOf(login to login.binding.cbPolicy, register to register.binding.cbPolicy)) {
            for ((index, title) in listOf("用户协议", "隐私政策").withIndex()) {
                (box.text as Spanned).getSpans(0, box.text.length, ClickableSpan::class.java)[index].onClick(box)
                val web = next(activity, WebActivity::class.java)
                assertEquals(title, web.title.toString())
                // The web view must load the page that belongs to the tapped link.
                assertTrue(shadowOf(web.binding.webView).lastLoadedUrl.endsWith(if (index == 0) "service.html" else "privacy.html"))
            }
        }
    }

    @Test
    fun inputChecksShowTheirMessageAndSendNothing() {
        val activity = login()
        // Each call taps login and waits until that exact message is the latest toast.
        fun refused(message: String) {
            activity.binding.tvLogin.performClick()
            idleUntil(message) { ShadowToast.getTextOfLatestToast() == message }
        }
        // Seven digits, too short for a mobile number.
        activity.binding.etMobile.setText("1380000")
        activity.binding.tvGetCode.performClick()
        idleUntil("short number") { ShadowToast.getTextOfLatestToast() == "请输入正确的手机号" }
        // The same message is expected next, so the stale toast is cleared; the wait then passes
        // only on a new one.
        ShadowToast.reset()
        refused("请输入正确的手机号")
        activity.binding.etMobile.setText("13800000000")
        // The mobile is now valid, so the next missing piece, the code, is reported.
        refused("请输入验证码")
        activity.binding.etCode.setText("123456")
        refused("请先同意用户协议和隐私政策")
        // In password mode a password is required, so that check is reached last.
        activity.binding.tvChangeLoginWay.performClick()
        refused("请输入密码")
        // nothing was sent: not even the access token was asked for
        assertFalse(persistence.getBoolean("HAS_ACCESS_TOKEN"))
        // No screen was started by any of the refused taps.
        assertEquals(null, startedActivity(activity))

        val change = next(login().apply { binding.tvChangPwd.performClick() }, ChangePwdActivity::class.java)
        change.binding.etMobile.setText("13800000000")
        change.binding.etCode.setText("123456")
        change.binding.etPwd.setText("a")
        change.binding.etRePwd.setText("b")
        change.binding.tvChangePwd.performClick()
        // The passwords differ, so the screen refuses before any request, as the token flag then
        // confirms.
        idleUntil("differing passwords") { ShadowToast.getTextOfLatestToast() == "两次密码输入不一致" }
        assertFalse(change.isFinishing)
        assertFalse(persistence.getBoolean("HAS_ACCESS_TOKEN"))
    }

    /**
     * getDeclaredField looks only in the owner's own class, not its superclasses.
     */
    private fun field(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)
}
