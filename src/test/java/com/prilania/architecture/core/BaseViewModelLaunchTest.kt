/*
 * Checks BaseViewModel.launch from a real screen. A loading dialog shows the given message while
 * the block runs and is gone after it ends. An exception in the block reaches the screen as a
 * toast with its message, unless showErrorToast is false. LaunchViewModel only forwards to launch,
 * and LaunchActivity hosts it.
 */
package com.prilania.architecture.core

import android.os.Looper
import androidx.startup.InitializationProvider
import com.prilania.appbase.base.AppBaseActivity
import com.prilania.appbase.databinding.ActivityBaseWebBinding
import com.prilania.appbase.dialog.LoadingDialog
import com.prilania.architecture.core.lazy.baseViewModels
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LaunchViewModel : BaseViewModel() {
    /**
     * Fixes the loading message to "working", which the first test reads back from the dialog.
     */
    fun run(showErrorToast: Boolean = true, block: suspend () -> Unit): Job =
        launch(loadingMsg = "working", showErrorToast = showErrorToast) { block() }
}

class LaunchActivity : AppBaseActivity<ActivityBaseWebBinding>() {
    val viewModel: LaunchViewModel by baseViewModels()

    override fun afterCreate(savedInstanceState: android.os.Bundle?) = Unit

    override fun observe() = Unit
}

@RunWith(RobolectricTestRunner::class)
class BaseViewModelLaunchTest {

    private lateinit var activity: LaunchActivity

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val controller = Robolectric.buildActivity(LaunchActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        activity = controller.setup().get()
    }

    /**
     * Dialog changes are posted to the main thread, so the looper is pumped while the job runs and
     * once more after it ends. There is no timeout: a job that never completes hangs the test.
     */
    private fun await(job: Job) {
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The dialog is looked up by a fragment tag equal to its class name. The result is null when
     * no dialog is attached.
     */
    private fun loadingDialog() =
        activity.supportFragmentManager.findFragmentByTag(LoadingDialog::class.java.name) as LoadingDialog?

    @Test
    fun loadingIsShownWhileTheBlockRunsAndHiddenAfter() {
        // running proves the block has started before the dialog is checked. release holds the
        // block open so the dialog is still up during the check. Both waits give up after 5
        // seconds.
        val running = CountDownLatch(1)
        val release = CountDownLatch(1)
        val job = activity.viewModel.run {
            running.countDown()
            release.await(5, TimeUnit.SECONDS)
        }
        assertTrue(running.await(5, TimeUnit.SECONDS))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("working", loadingDialog()!!.binding.textView.text.toString())
        release.countDown()
        await(job)
        assertNull(loadingDialog())
    }

    @Test
    fun errorsGoToTheScreensHandler() {
        // error("boom") throws IllegalStateException("boom"), and the toast must show exactly that
        // message.
        await(activity.viewModel.run { error("boom") })
        assertEquals("boom", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()

        // a caller that asks for no error toast hears of nothing, and the loading still ends
        await(activity.viewModel.run(showErrorToast = false) { error("quiet") })
        assertEquals(0, ShadowToast.shownToastCount())
        assertNull(loadingDialog())
    }
}
