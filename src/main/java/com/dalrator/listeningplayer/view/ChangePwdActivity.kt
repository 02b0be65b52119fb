/*
 * Screen for resetting or changing a password using a phone verification code. The field getters
 * read trimmed text from the bound inputs, and the click listeners check that text before calling
 * the view model's getCode or changePwd. When getCodeSuccess emits, observe starts a 60-second
 * countdown on the get-code button, and a lifecycle observer cancels it when the activity is
 * destroyed.
 */
package com.dalrator.listeningplayer.view

import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.prilania.architecture.core.IPagingBehavior
import com.prilania.architecture.core.lazy.BaseViewModelLazy
import com.dalrator.listeningplayer.databinding.ActivityChangePwdBinding
import com.dalrator.listeningplayer.viewmodel.ChangePwdViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt

/**
 * 找回密码 / 修改密码
 */
@AndroidEntryPoint
class ChangePwdActivity : Hilt_ChangePwdActivity() {

    /**
     * The as? cast passes null when this activity does not implement IPagingBehavior.
     */
    private val viewModel: ChangePwdViewModel by BaseViewModelLazy(
        ChangePwdViewModel::class,
        this,
        this,
        this as? IPagingBehavior,
        this,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    /**
     * These getters re-read the views on every access, so each click checks the current input.
     */
    private val mobile get() = binding.etMobile.text.toString().trim()
    private val code get() = binding.etCode.text.toString().trim()
    private val pwd get() = binding.etPwd.text.toString().trim()
    private val rePwd get() = binding.etRePwd.text.toString().trim()

    override fun afterCreate(savedInstanceState: Bundle?) {

    }

    override fun observe() {
        viewModel.getCodeSuccess.observe(this) {
            showToast("已发送验证码")
            setGetCodeBtn()
            binding.etCode.requestFocus()
        }
    }

    private fun setGetCodeBtn() {
        object : CountDownTimer(60 * 1000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // Remaining time is rounded to the nearest second, so 59,990 ms shows as "60s".
                binding.tvGetCode.text =
                    "${(millisUntilFinished / 1000f).roundToInt()}s"
            }

            override fun onFinish() {
                binding.tvGetCode.isEnabled = true
                binding.tvGetCode.text = "获取验证码"
            }
        }.apply {
            start()
            // The button is disabled as soon as the timer starts, so another tap cannot start a
            // second countdown. The label is set before the first tick arrives.
            binding.tvGetCode.isEnabled = false
            binding.tvGetCode.text = "60s"

            // Cancelling on destroy stops onTick and onFinish from writing to the views after the
            // activity is gone.
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    cancel()
                }
            })
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.ibBack.setOnClickListener {
            onBackPressed()
        }
        binding.tvGetCode.setOnClickListener {
            // Any trimmed input of 11 or more characters passes. The characters are not checked to
            // be digits.
            if (mobile.isNotEmpty() && mobile.length >= 11) {
                viewModel.getCode(mobile)
            } else {
                showToast("请输入正确的手机号")
            }
        }
        binding.tvChangePwd.setOnClickListener {
            // The checks run in order, and the first one that fails shows its toast. changePwd is
            // called only when every field is filled and both passwords match.
            if (mobile.isNotEmpty() && mobile.length >= 11) {
                if (code.isEmpty()) {
                    showToast("请输入验证码")
                } else {
                    if (pwd.isEmpty()) {
                        showToast("请输入密码")
                    } else {
                        if (rePwd.isEmpty()) {
                            showToast("请再次输入密码")
                        } else {
                            if (pwd != rePwd) {
                                showToast("两次密码输入不一致")
                            } else {
                                viewModel.changePwd(mobile, code, pwd)
                            }
                        }
                    }
                }
            } else {
                showToast("请输入正确的手机号")
            }
        }

    }

    override fun showTitle(): Boolean = false
}
