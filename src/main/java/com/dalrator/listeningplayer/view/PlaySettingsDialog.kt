/*
 * Shows a bottom-sheet panel for editing a PlayConfig that arrives through the fragment arguments.
 * setData draws every setting from that one playConfig object. Each listener set in setListeners
 * changes the object in place, redraws the affected views, then passes the whole object to the
 * host activity's PlaySettingsCallback. The pause time is chosen in a child ChooseItemDialog,
 * which reports back through confirmSelected. The callback is captured in onAttach, so changes
 * made before attach, or with a host that is not a PlaySettingsCallback, reach no one.
 */
package com.dalrator.listeningplayer.view

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.prilania.architecture.dialog.BaseDialogFragment
import com.prilania.tools.bundleExtra
import com.prilania.tools.safeBundleExtra
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.databinding.DialogPlaySettingsBinding
import com.dalrator.listeningplayer.room.table.Lang
import com.dalrator.listeningplayer.room.table.PlayConfig
import com.dalrator.listeningplayer.room.table.PlayMode

/**
 * Implements ChooseItemDialog.OnConfirmSelected so that the pause-time picker opened on
 * childFragmentManager can hand the chosen row index back to this dialog.
 */
@Suppress("DEPRECATION")
class PlaySettingsDialog :
    BaseDialogFragment<DialogPlaySettingsBinding>(), ChooseItemDialog.OnConfirmSelected {

    companion object {
        @Suppress("DEPRECATION")
        fun newInstance(playConfig: PlayConfig, showPlayMode: Boolean = true): PlaySettingsDialog {
            val dialog = PlaySettingsDialog()
            dialog.arguments = Bundle().apply {
                // The config travels as a Serializable and is read back lazily by the playConfig
                // delegate below, so PlayConfig must stay Serializable.
                putSerializable("playConfig", playConfig)
                putBoolean("showPlayMode", showPlayMode)
            }
            return dialog
        }
    }

    private val playConfig by safeBundleExtra<PlayConfig>("playConfig")
    private val showPlayMode by bundleExtra("showPlayMode", true)
    private var playSettingsCallback: PlaySettingsCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the callback null when the activity does not implement
        // PlaySettingsCallback, and updatePlayConfig then does nothing.
        playSettingsCallback = context as? PlaySettingsCallback
    }

    override fun setData(savedInstanceState: Bundle?) {
        binding.llPlayModel.isVisible = showPlayMode
        // Mode names are listed in PlayMode.values() order, and handlePlayModeChanged maps a
        // position back with the same order, so view positions and enum order must stay aligned.
        binding.pmView.setData(PlayMode.values().map { it.showName }, PlayMode.values().indexOf(playConfig.playMode))
        setPlayMode()
        // The current speed goes first, followed by the fixed candidate speeds offered by psView.
        binding.psView.setData(
            playConfig.playSpeed,
            0.1f,
            0.5f,
            1.0f,
            1.5f,
            2.0f,
            2.5f,
            3.0f,
        )
        setReadSentenceImageView()
        setSingleRepeatCountText()
        setRepeatCountBtn()
        setPauseTime()
        setLangText()
    }

    // 设置欣赏模式下才可出现的按钮状态
    private fun setPlayMode() {
        // 显示读句子的图标
        binding.vReadSentence.isVisible = playConfig.playMode == PlayMode.APPRECIATE && showPlayMode
        // 显示单句重复次数按钮
        binding.vRepeatCount.isVisible = playConfig.playMode == PlayMode.APPRECIATE && showPlayMode
        // 显示间隔时间
        binding.vPauseTime.isVisible = playConfig.playMode == PlayMode.APPRECIATE && showPlayMode
    }

    // 设置读句子的状态
    private fun setReadSentenceImageView() {
        binding.ivReadSentence.setImageResource(
            if (playConfig.readSentenceFlag) {
                R.drawable.ic_toggle_open
            } else {
                R.drawable.ic_toggle_close
            }
        )
    }

    // 设置单句重复次数
    private fun setSingleRepeatCountText() {
        binding.tvSingleRepeatCount.text = "${playConfig.repeatCount}次"
    }

    // 控制增减按钮状态
    private fun setRepeatCountBtn() {
        binding.ivMinus.apply {
            // Whether the count can go lower or higher is decided by PlayConfig. The matching
            // button is disabled and tinted grey at that limit, which is what keeps the click
            // handlers below within range.
            isEnabled = playConfig.canMinusRepeatCount
            imageTintList = if (playConfig.canMinusRepeatCount) {
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.textWhiteColor))
            } else {
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.disableColor))
            }
        }
        binding.ivAdd.apply {
            isEnabled = playConfig.canAddRepeatCount
            imageTintList = if (playConfig.canAddRepeatCount) {
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.textWhiteColor))
            } else {
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.disableColor))
            }
        }
    }

    // 设置间隔时间文字
    private fun setPauseTime() {
        binding.tvPauseTime.text = playConfig.pauseTimeDisplayedName
    }

    // 设置语言文字
    private fun setLangText() {
        // The chosen language comes first and the part from the slash onward is greyed: for
        // "中文/英文" the span runs from index 2 to 5 and covers "/英文".
        val langText = if (playConfig.lang == Lang.CHINESE) {
            "中文/英文"
        } else {
            "英文/中文"
        }
        val spannable = SpannableString(langText)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.disableColor)),
            langText.indexOf("/"),
            langText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvLang.text = spannable
    }

    override fun setListeners() {
        // 改变播放模式
        binding.pmView.onPlayModeChanged = { pos ->
            handlePlayModeChanged(PlayMode.values()[pos])
        }
        // 改变播放速度
        binding.psView.onCurrentValueChanged = {
            playConfig.playSpeed = it
            updatePlayConfig()
        }
        // 设置读句子
        binding.ivReadSentence.setOnClickListener {
            // Each tap flips the flag, redraws the toggle icon and reports the new config at once.
            playConfig.readSentenceFlag = !playConfig.readSentenceFlag
            setReadSentenceImageView()
            updatePlayConfig()
        }
        // 单句重复次数减
        binding.ivMinus.setOnClickListener {
            // There is no bound check here. The disabled state set by setRepeatCountBtn is what
            // stops the count going below its limit.
            playConfig.repeatCount -= 1
            onSingleRepeatCountChanged()
        }
        // 单句重复次数加
        binding.ivAdd.setOnClickListener {
            playConfig.repeatCount += 1
            onSingleRepeatCountChanged()
        }
        // 设置句间间隔时间
        binding.tvPauseTime.setOnClickListener {
            showPauseTimeDialog()
        }
        // 设置播放语言
        binding.tvLang.setOnClickListener {
            if (playConfig.lang == Lang.CHINESE) {
                playConfig.lang = Lang.ENGLISH
            } else {
                playConfig.lang = Lang.CHINESE
            }
            setLangText()
            updatePlayConfig()
        }
    }

    private fun showPauseTimeDialog() {
        val list = mutableListOf<String>()
        // 0..60 yields 61 rows, so a row's position equals its seconds value, which
        // confirmSelected relies on.
        for (i in 0..60) {
            list.add("$i 秒")
        }
        // The current display name is passed along with the list, presumably so the picker can
        // mark the current choice.
        ChooseItemDialog.newInstance("间隔时间", playConfig.pauseTimeDisplayedName, list).show(childFragmentManager)
    }

    // 选择间隔时间后的回调
    override fun confirmSelected(position: Int) {
        // The position is seconds, converted to milliseconds as a Long: row 5 gives 5000.
        playConfig.pauseTime = position * 1000L
        setPauseTime()
        updatePlayConfig()
    }

    private fun handlePlayModeChanged(newPlayMode: PlayMode) {
        val oldPlayMode = playConfig.playMode
        // Picking the mode that is already active changes nothing and sends no update.
        if (oldPlayMode != newPlayMode) {
            // 如果返回数据与原数据不一致，说明要改变播放内容
            playConfig.needChangeMediaItemsOnce =
                oldPlayMode.completeData != newPlayMode.completeData
            playConfig.playMode = newPlayMode

            setPlayMode()

            // needChangeMediaItemsOnce is true only during this one callback and is cleared right
            // after it. Later updates, such as a speed change, therefore do not ask again for the
            // media items to change.
            updatePlayConfig()

            playConfig.needChangeMediaItemsOnce = false
        }
    }

    private fun updatePlayConfig() {
        playSettingsCallback?.onUpdatePlayConfig(playConfig)
    }

    /**
     * Shared by the plus and minus buttons: it refreshes the count text and the enabled state of
     * both buttons before reporting.
     */
    private fun onSingleRepeatCountChanged() {
        setSingleRepeatCountText()
        setRepeatCountBtn()
        updatePlayConfig()
    }

    /**
     * Together with the full width ratio and the sheet animation below, this makes the dialog
     * appear as a bottom sheet.
     */
    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun widthRatio(): Float {
        return 1f
    }

    override fun windowAnimations(): Int {
        return R.style.bottomSheet_animation
    }
}
