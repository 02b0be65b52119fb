/*
 * Shows an app update prompt built from the AppVersionInfo in the arguments and, when the user
 * taps update, downloads the APK with OkDownload into the cache directory and hands it to
 * ApkInstaller. The download listener drives the UI: it swaps the buttons for a progress group on
 * start, turns byte offsets into a 0 to 100 percentage, and on completion stores the file and
 * tries to install it. performUpdated and installApkFlag record whether update was chosen and
 * whether the install-permission settings screen was already opened. For a forced update,
 * dismissing without updating finishes every activity. Destroying the view cancels any running
 * download.
 */
package com.dalrator.listeningplayer.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.prilania.architecture.dialog.BaseDialogFragment
import com.prilania.tools.ApkInstaller
import com.prilania.tools.Toaster
import com.prilania.tools.cacheDirPath
import com.prilania.tools.finishAllActivities
import com.prilania.tools.safeBundleExtra
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import com.dalrator.listeningplayer.databinding.DialogUpdateBinding
import com.dalrator.listeningplayer.model.AppVersionInfo
import java.io.File

class UpdateAppDialog : BaseDialogFragment<DialogUpdateBinding>() {

    /**
     * Bound to the "appUpdateInfo" argument key, the same key newInstance stores the object under.
     */
    private val appUpdateInfo: AppVersionInfo by safeBundleExtra("appUpdateInfo")

    private val apkInstaller: ApkInstaller by lazy { ApkInstaller() }
    /**
     * Kept so onDestroyView can cancel a download still running; stays null until update is
     * tapped.
     */
    private var downloadApkTask: DownloadTask? = null
    /**
     * Lets onDismiss tell a dismiss made on the way to installing apart from a refusal of a forced
     * update.
     */
    private var performUpdated = false
    /**
     * The finished APK, kept so the settings launcher callback can retry the install once the user
     * returns.
     */
    private var apkFileCache: File? = null
    /**
     * True until the settings screen has been launched once; after that a missing permission is
     * not asked for again.
     */
    private var installApkFlag = true
    /**
     * Registered at construction, since the Activity Result API needs registration before the
     * fragment starts; the result code is ignored and the install is simply tried again.
     */
    private val openInstallApkSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            apkFileCache?.let { attemptToInstallApk(it) }
        }

    private val toaster: Toaster by lazy { Toaster() }

    /**
     * Outside touches do not close the dialog, so a forced update cannot be skipped by tapping
     * beside it.
     */
    override fun cancelableOnTouchOutside(): Boolean {
        return false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Whatever caused the dismissal, a forced update that was never accepted closes the whole
        // app.
        if (appUpdateInfo.forceUpdate && !performUpdated) {
            dismiss()
            finishAllActivities()
        }
    }

    override fun widthRatio(): Float {
        // 5 / 6f is about 0.833; the float literal avoids integer division, which would give 0.
        return 5 / 6f
    }

    override fun gravity(): Int {
        return Gravity.CENTER
    }

    override fun setData(savedInstanceState: Bundle?) {
        binding.apply {
            tvTitle.text = appUpdateInfo.title
            tvContent.text = appUpdateInfo.content
            // Cancel is hidden for forced updates, so update is the only button left.
            tvCancel.isVisible = !appUpdateInfo.forceUpdate
        }
    }

    override fun setListeners() {
        binding.apply {
            tvCancel.setOnClickListener { dismiss() }
            tvUpdate.setOnClickListener {
                // Set before the download starts, so any later dismiss does not count as refusing.
                performUpdated = true
                downloadApk()
            }
        }
    }

    private fun downloadApk() {
        // Saves to <version>.apk in the cache directory over one connection, with progress
        // callbacks at most every 20 ms; setPassIfAlreadyCompleted(false) downloads again even if
        // a finished file exists.
        val downloadTask = DownloadTask.Builder(
            appUpdateInfo.apkUrl,
            File(cacheDirPath)
        ).setFilename("${appUpdateInfo.version}.apk")
            .setConnectionCount(1)
            .setMinIntervalMillisCallbackProcess(20)
            .setPassIfAlreadyCompleted(false)
            .build()

        downloadApkTask = downloadTask

        downloadTask.enqueue(object : DownloadListener1() {
            override fun taskStart(
                task: DownloadTask,
                model: Listener1Assist.Listener1Model
            ) {
                // Hides both buttons, shows the progress group and resets the bar to 0 of 100.
                binding.apply {
                    tvCancel.isVisible = false
                    tvUpdate.isVisible = false
                    gDownLoad.isVisible = true
                    pbDownload.max = 100
                    updateDownloadProgress(0)
                }
            }

            override fun connected(
                task: DownloadTask,
                blockCount: Int,
                currentOffset: Long,
                totalLength: Long
            ) {

            }

            override fun progress(
                task: DownloadTask,
                currentOffset: Long,
                totalLength: Long
            ) {
                // Skipped for a zero or negative total, which would otherwise give an infinite or
                // negative percentage.
                if (totalLength <= 0) return
                // Truncated toward zero: 3,500,000 of 10,000,000 bytes gives 35.0 and shows 35%.
                val progress = (currentOffset * 1.0f / totalLength * 100).toInt()
                updateDownloadProgress(progress)
            }

            override fun retry(task: DownloadTask, cause: ResumeFailedCause) {

            }

            override fun taskEnd(
                task: DownloadTask,
                cause: EndCause,
                realCause: Exception?,
                model: Listener1Assist.Listener1Model
            ) {
                // The result is dropped when the fragment has no activity or the task has no file.
                activity?.let { activity ->
                    task.file?.run {
                        when (cause) {
                            EndCause.COMPLETED -> {
                                updateDownloadProgress(100)
                                // Stored before installing so the settings callback can retry with
                                // the same file.
                                apkFileCache = this
                                attemptToInstallApk(this)
                            }

                            // The only cancel shown is in onDestroyView, after the view is gone,
                            // so the UI is left alone.
                            EndCause.CANCELED -> {
                                // donothing
                            }

                            else -> {
                                // On any other end cause the update button returns for a retry,
                                // cancel only when not forced, and a toast shows the cause.
                                realCause?.printStackTrace()
                                binding.tvUpdate.isVisible = true
                                binding.tvCancel.isVisible = !appUpdateInfo.forceUpdate
                                toaster.showToast(activity, "下载失败,$cause")
                            }
                        }
                    }
                }
            }
        })
    }

    private fun updateDownloadProgress(progress: Int) {
        // Keeps the bar and the percentage label in step; callers pass 0 to 100.
        binding.pbDownload.progress = progress
        binding.tvDownloadProgress.text = "$progress%"
    }

    // Asks for the install permission only once; a forced update quits if it is still missing.
    private fun attemptToInstallApk(apkFile: File) {
        activity?.let { activity ->
            when {
                // With the permission granted, the dialog closes first and then the installer
                // starts from this fragment.
                apkInstaller.canRequestPackageInstalls(activity) -> {
                    dismiss()
                    apkInstaller.installApk(this@UpdateAppDialog, apkFile)
                }

                // Its result comes back into this method through openInstallApkSettingsLauncher
                // with the cached file.
                installApkFlag -> {
                    openInstallApkSettingsLauncher.launch(apkInstaller.createPackageInstallSettingsIntent())
                    installApkFlag = false
                }

                // When the update is not forced and the permission is still missing, no branch
                // matches and the dialog stays open.
                appUpdateInfo.forceUpdate -> {
                    dismiss()
                    finishAllActivities()
                }

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling through OkDownload's dispatcher ends the task with CANCELED, which the
        // listener ignores.
        downloadApkTask?.run {
            OkDownload.with().downloadDispatcher()
                .cancel(this)
        }
    }

    companion object {
        /**
         * Puts the info in a Bundle as a Serializable, so it comes back when the fragment is
         * recreated.
         */
        fun newInstance(appUpdateInfo: AppVersionInfo): UpdateAppDialog {
            val fragment = UpdateAppDialog()
            val args = Bundle()
            args.putSerializable("appUpdateInfo", appUpdateInfo)
            fragment.arguments = args
            return fragment
        }
    }
}
