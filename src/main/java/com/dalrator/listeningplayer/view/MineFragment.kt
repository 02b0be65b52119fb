/*
 * Shows the user's profile screen. It switches between a logged-out layout and a logged-in layout,
 * fills in the avatar, nickname and two membership expiry dates from MineViewModel LiveData, and
 * opens the login, profile-edit, play-record and web-page screens. lazyLoad only asks the view
 * model for login status, user info and config. observeLazy binds those results to the views and
 * caches the config, so the web-page click handlers can read its URLs. Confirmation dialogs report
 * back through the two callback interfaces, told apart by an identify string. The "ON_LOGIN",
 * "ON_LOGOUT" and "REFERSH_USER_INFO" events bring the layout and data back in step.
 */
package com.dalrator.listeningplayer.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import coil.load
import coil.transform.CircleCropTransformation
import com.prilania.architecture.core.BaseFragment
import com.prilania.architecture.core.lazy.baseViewModels
import com.prilania.liveeventbus.observeEvent
import com.prilania.tools.versionName
import com.gyf.immersionbar.ImmersionBar
import com.dalrator.listeningplayer.AppServiceImpl
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.databinding.FragmentMineBinding
import com.dalrator.listeningplayer.model.AppConfig
import com.dalrator.listeningplayer.viewmodel.MineViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MineFragment : Hilt_MineFragment(),
    InfoDialog.InfoDialogCallback, InputAlertDialog.InputAlertDialogCallback {

    /**
     * Last config emitted by viewModel.appConfig. It stays null until the first emission, and
     * while it is null every web-page click handler does nothing.
     */
    private var appConfig: AppConfig? = null

    private val viewModel: MineViewModel by baseViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // immersive statusbar app bar (add mobile os statusbar height to view padding)
        binding.llUserInfo.run {
            // The status bar height is added on top of the layout's own top padding, so the header
            // content starts below the status bar while the header background still reaches under
            // it.
            setPadding(
                paddingLeft,
                paddingTop + ImmersionBar.getStatusBarHeight(this@MineFragment),
                paddingRight,
                paddingBottom
            )
        }
    }

    /**
     * These calls only start the loads. Their results arrive later through the LiveData observed
     * in observeLazy.
     */
    override fun lazyLoad(savedInstanceState: Bundle?) {
        viewModel.checkLoginStatus()
        viewModel.requestUserInfo()
        viewModel.queryConfig()
    }

    override fun observeLazy() {

        viewModel.isLogged.observe(viewLifecycleOwner) { isLogged ->
            setContentViewWithLoginState(isLogged)
        }

        viewModel.user.observe(viewLifecycleOwner) { sckUser ->
            binding.ivAvatar.load(sckUser.avatar) {
                // Crops the avatar to a circle. The placeholder drawable is shown while the image
                // loads and also when the URL fails to load.
                transformations(CircleCropTransformation())
                placeholder(R.drawable.ic_avatar_placeholder)
                error(R.drawable.ic_avatar_placeholder)
            }
            binding.tvName.text = sckUser.nickName
        }

        viewModel.vipInfo.observe(viewLifecycleOwner) { vipStatusData ->
            binding.tvVipExpireTime.text = vipStatusData.orangevipExpireDate
            binding.tvVipExpireTime1.text = vipStatusData.cyanvipExpireDate
        }

        viewModel.appConfig.observe(viewLifecycleOwner) {
            appConfig = it
        }

        viewModel.latestApkVersionInfo.observe(viewLifecycleOwner) {
            // A new dialog opens for every emission of latestApkVersionInfo. It is hosted by
            // childFragmentManager, so it belongs to this fragment.
            val dialog = UpdateAppDialog.newInstance(it)
            dialog.show(childFragmentManager)
        }
    }

    private fun setContentViewWithLoginState(isLogged: Boolean) {
        // Exactly one of the two containers is visible at a time: the logged-out placeholder or
        // the logged-in scroll content.
        binding.clUnLogin.isVisible = !isLogged
        binding.nsLogin.isVisible = isLogged
    }

    override fun onResume() {
        super.onResume()

        // The label is set in onResume rather than once, so it is rewritten every time the
        // fragment comes back to the foreground.
        binding.tvAppVersion.text = "当前版本 v${versionName}"
    }

    override fun setListenersLazy() {

        // login
        binding.tvLogin.setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    LoginActivity::class.java
                )
            )
            // Uses a slide-from-bottom enter animation for the login screen. The 0 means the
            // current screen gets no exit animation.
            activity?.overridePendingTransition(R.anim.page_slide_from_bottom, 0)
        }

        // user info
        binding.llUserInfo.setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    EditUserInfoActivity::class.java
                )
            )
        }

        // vip info
        binding.clVipInfo.setOnClickListener {
            // If the config has not arrived yet, or has no such URL, the tap is silently ignored.
            // The same guard applies to the other web-page links below.
            appConfig?.url_bsvip?.let {
                startActivity(
                    Intent(requireActivity(), WVJBActivity::class.java)
                        .putExtra("url", it)
                        .putExtra("title", "橙云会员")
                        .putExtra("showTitle", false)
                )
            }
        }

        // my course.
        binding.tvCourse.setOnClickListener {
            appConfig?.url_bs_bought?.let {
                startActivity(
                    Intent(requireActivity(), WVJBActivity::class.java)
                        .putExtra("url", it)
                        .putExtra("title", "已购买课程")
                        .putExtra("showTitle", false)
                        .putExtra("darkMode", true)
                )
            }
        }

        // listen record
        binding.tvStudyRecord.setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    PlayRecordActivity::class.java
                )
            )
        }

        // check update version.
        binding.clUpdate.setOnClickListener {
            viewModel.verifyUpdateApp()
        }

        // user agreement
        binding.tvUserAgreement.setOnClickListener {
            appConfig?.url_user?.let {
                startActivity(
                    Intent(requireActivity(), WVJBActivity::class.java)
                        .putExtra("url", it)
                        .putExtra("title", "用户协议")
                )
            }
        }

        // privacy policy
        binding.tvPrivacyPolicy.setOnClickListener {
            appConfig?.url_privacy?.let {
                startActivity(
                    Intent(requireActivity(), WVJBActivity::class.java)
                        .putExtra("url", it)
                        .putExtra("title", "隐私政策")
                )
            }
        }

        // delete user
        binding.tvDeleteUser.setOnClickListener {
            // Confirmation comes back through onInputAlertConfirm tagged with
            // DELETE_USER_IDENTIFY. This fragment acts only on that confirm path.
            InputAlertDialog.newInstance(
                "删除账户",
                "输入 \"确认永久删除\" 再点击确认删除, 我们将删除该账户相关的所有数据和权益. ",
                "确认永久删除",
                "确认删除",
                "我再想想",
                identify = DELETE_USER_IDENTIFY
            ).show(childFragmentManager)
        }

        // logout
        binding.tvLogout.setOnClickListener {
            InfoDialog.newInstance(
                "退出登录",
                "您确定要退出登录吗? ",
                "取消",
                "确定",
                identify = LOGOUT_IDENTIFY,
            ).show(childFragmentManager)
        }

        // event
        observeEvent<Boolean>(this, "ON_LOGIN") {
            // The layout switches at once, without waiting for checkLoginStatus, and the profile
            // and config are fetched again for the newly logged-in account.
            setContentViewWithLoginState(true)
            viewModel.requestUserInfo()
            viewModel.queryConfig()
        }
        observeEvent<Boolean>(this, "ON_LOGOUT") {
            // Only the layout changes here. The user views and the cached appConfig keep their
            // previous values.
            setContentViewWithLoginState(false)
        }
        observeEvent<Boolean>(this, "REFERSH_USER_INFO") {
            viewModel.requestUserInfo()
        }
    }

    override fun onInputAlertConfirm(identify: String?) {
        // The identify string tells which dialog was confirmed. A null or unknown identify is
        // ignored.
        when (identify) {
            DELETE_USER_IDENTIFY -> {
                viewModel.deleteUser()
            }
            else -> {}
        }
    }

    override fun onInfoConfirm(identify: String?) {
        when (identify) {
            LOGOUT_IDENTIFY -> {
                // The layout here changes only when the ON_LOGOUT event arrives, not in this
                // callback.
                AppServiceImpl.performLogout()
            }
            else -> {}
        }
    }

    companion object {
        /**
         * These are compared only inside this fragment, so their text matters only in being
         * distinct from each other.
         */
        private const val DELETE_USER_IDENTIFY = "delete_user_identify"
        private const val LOGOUT_IDENTIFY = "logout_identify"
    }
}
