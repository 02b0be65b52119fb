package com.prilania.permissions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 权限检测工具类
 */
interface PermissionChecker {

    /**
     * 在 Activity 内获取权限
     * @param activity 依赖的Activity
     * @param permissions 所有需要获取的权限
     * @param deniedCallback 始终拒绝权限时的回调
     * @param allGrantedCallback 全部获取权限时的回调
     */
    fun requestPermissions(
        activity: FragmentActivity,
        permissions: Array<String>,
        deniedCallback: ((List<String>) -> Unit)? = null,
        allGrantedCallback: (List<String>) -> Unit,
    )

    /**
     * 在 Fragment 内获取权限
     * @param fragment 依赖的Fragment
     * @param permissions 所有需要获取的权限
     * @param deniedCallback 始终拒绝权限时的回调
     * @param allGrantedCallback 全部获取权限时的回调
     */
    fun requestPermissions(
        fragment: Fragment,
        permissions: Array<String>,
        deniedCallback: ((List<String>) -> Unit)? = null,
        allGrantedCallback: (List<String>) -> Unit,
    )

    /**
     * 展示弹窗引导去系统设置
     */
    fun showForwardToSettingsDialog(deniedList: List<String>)


    /**
     * 直接引导去系统设置（不弹窗）
     */
    fun forwardToSettings(deniedList: List<String>)

}
