/*
 * Builds the app's main screen: four tab pages in a ViewPager2 driven by a tab bar, an update
 * check, and custom back handling. afterCreate calls finishAllActivitiesExceptTop, builds the
 * pager, then calls verifyUpdateApp. Any result from verifyUpdateApp arrives through
 * latestApkVersionInfo, which observe() turns into a single UpdateAppDialog. A flag stops a second
 * dialog from stacking and is cleared again in onDialogFragmentDismiss. Back presses first go back
 * in the two web pages' histories, and otherwise need a second press within three seconds to close
 * the screen.
 */
package com.dalrator.listeningplayer.view

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.prilania.appbase.base.AppBaseLazyLoadFragment
import com.prilania.architecture.core.BaseActivity
import com.prilania.architecture.core.lazy.baseViewModels
import com.prilania.architecture.dialog.OnDialogFragmentDismissCallback
import com.prilania.tools.finishAllActivitiesExceptTop
import com.prilania.tools.widget.SimpleFragmentAdapter2
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.databinding.ActivityMainBinding
import com.dalrator.listeningplayer.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), OnDialogFragmentDismissCallback {

    private val viewModel: MainViewModel by baseViewModels()

    /**
     * Time of the last back press that reached the exit check. It starts at 0, so the first such
     * press always falls outside the 3000 ms window and only shows the toast.
     */
    private var lastBackPressedTimestamp: Long = 0L

    /**
     * Both web pages are kept as fields so the back handler can ask for their history. They stay
     * null until setViewPager assigns them.
     */
    private var webFragment: WVJBWebFragment? = null

    private var webFragment2: WVJBWebFragment? = null

    /**
     * True from the moment an UpdateAppDialog is shown until its dismissal callback arrives.
     */
    private var updateAppDialogIsShowing = false


    override fun observe() {
        viewModel.latestApkVersionInfo.observe(this) {
            // Emissions while the dialog is open are dropped, not queued.
            if (updateAppDialogIsShowing) return@observe
            updateAppDialogIsShowing = true
            val updateAppDialog = UpdateAppDialog.newInstance(it)
            updateAppDialog.show(supportFragmentManager)
        }
    }

    override fun onDialogFragmentDismiss(dialog: DialogFragment) {
        // Only an UpdateAppDialog dismissal clears the flag; other dialogs leave it unchanged.
        if (dialog is UpdateAppDialog) {
            updateAppDialogIsShowing = false
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        finishAllActivitiesExceptTop()
        setViewPager()

        // The result is delivered through latestApkVersionInfo, which observe() handles.
        viewModel.verifyUpdateApp()

        handleBackPressed()
    }

    private fun setViewPager() {
        // Slots are indexed by tab position. filterNotNull would close any gap and shift the later
        // pages against the titles, so all four slots must be filled.
        val fragments = arrayOfNulls<AppBaseLazyLoadFragment<*>>(4)
        webFragment = WVJBWebFragment.newInstance("http://course-home.example/", true).also {
            fragments[0] = it
        }
        webFragment2 = WVJBWebFragment.newInstance("http://message-home.example/", true).also {
            fragments[1] = it
        }
        fragments[2] = MediaListFragment.newInstance(null, getString(R.string.app_name))
        fragments[3] = MineFragment()

        val fragmentList = fragments.filterNotNull()
        binding.run {
            // The first child of ViewPager2 is its internal RecyclerView; this turns off its
            // overscroll effect.
            viewPager2.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
            viewPager2.adapter = SimpleFragmentAdapter2(fragmentList, this@MainActivity)

            val titles = listOf("课程", "AI", "学习", "我的")
            val selectedIcons = listOf(R.drawable.ic_course_selected, R.drawable.ic_ai_selected, R.drawable.ic_study_selected, R.drawable.ic_mine_selected)
            val unselectedIcons = listOf(R.drawable.ic_course_unselected, R.drawable.ic_ai_unselected, R.drawable.ic_study_unselected, R.drawable.ic_mine_unselected)

            // The loop runs over the indices of titles, so each icon list must have at least as
            // many entries as titles or the lookup throws.
            tabLayout.setTabData(ArrayList(titles.indices.map { i -> TabItem(titles[i], selectedIcons[i], unselectedIcons[i]) }))
            // Keeps the tab highlight in step when the page changes in code, including the initial
            // currentItem below.
            viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    tabLayout.currentTab = position
                }
            })
            // Swiping is off, so pages change only through tab taps or code.
            viewPager2.isUserInputEnabled = false
            tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    viewPager2.currentItem = position
                }

                override fun onTabReselect(position: Int) {
                }
            })

            // Opens on index 1, the second web page. It is set after the callback is registered,
            // so onPageSelected also moves the tab highlight.
            viewPager2.currentItem = 1
        }
    }

    private fun handleBackPressed() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A web page goes back only while its own tab is selected. With history in
                // webFragment but tab 3 selected, the press falls through to the exit check.
                if (webFragment != null && webFragment!!.canGoBack() && binding.tabLayout.currentTab == 0) {
                    webFragment!!.goBack()
                } else if (webFragment2 != null && webFragment2!!.canGoBack() && binding.tabLayout.currentTab == 1) {
                    webFragment2!!.goBack()
                } else {
                    // Example: the last press was at 8000 ms. A press at 10000 gives 2000 < 3000,
                    // so the screen finishes. A press at 12000 gives 4000, so it only shows the
                    // toast.
                    if ((System.currentTimeMillis() - lastBackPressedTimestamp) >= 3000L) {
                        showToast("再按一次退出")
                    } else {
                        finish()
                    }
                    // Updated on both branches, so each toast starts a fresh three-second window.
                    lastBackPressedTimestamp = System.currentTimeMillis()
                }
            }
        })
    }

    override fun setListeners() {
        super.setListeners()

    }

    override fun showTitle(): Boolean {
        return false
    }

    /**
     * Adapts one title and its two icon resources to the tab bar's CustomTabEntity interface.
     */
    private class TabItem(private val tabTitle: String, private val tabSelectedIcon: Int, private val tabUnSelectedIcon: Int) : CustomTabEntity {

        override fun getTabTitle(): String {
            return tabTitle
        }

        override fun getTabSelectedIcon(): Int {
            return tabSelectedIcon
        }

        override fun getTabUnselectedIcon(): Int {
            return tabUnSelectedIcon
        }
    }
}
