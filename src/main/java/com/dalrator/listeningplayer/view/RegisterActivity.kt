/*
 * Shows the sign-up screen, where the user enters a phone number, a verification code and a
 * password, and must tick a policy checkbox. Each button checks its input locally before passing
 * it to RegisterViewModel. The activity then reacts to the view model's two LiveData results. A
 * successful code request starts a 60-second countdown on the resend button. A successful
 * registration opens MainActivity. The checkbox label gets two clickable spans, and each one opens
 * WebActivity with its own URL and title.
 */
package com.dalrator.listeningplayer.view

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.prilania.architecture.core.BaseActivity
import com.prilania.architecture.core.lazy.baseViewModels
import com.prilania.tools.widget.ClickableSpan
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.databinding.ActivityRegisterBinding
import com.dalrator.listeningplayer.viewmodel.RegisterViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt

@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity() {
    private val viewModel by baseViewModels<RegisterViewModel>()

    override fun observe() {
        // When a code has been sent, the countdown locks the button and focus moves to the code
        // field, so the user can type the code straight away.
        viewModel.getCodeSuccess.observe(this) {
            showToast("已发送验证码")
            setGetCodeBtn()
            binding.etCode.requestFocus()
        }

        viewModel.registerSuccess.observe(this) {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(0, R.anim.page_slide_to_bottom)
        }
    }

    private fun setGetCodeBtn() {
        val tvGetCode = binding.tvGetCode
        val second = 60
        // Runs for 60 000 ms and ticks every 1000 ms; the remaining time is rounded, so 59 400 ms
        // left shows "59s".
        val timer = object : CountDownTimer(second * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tvGetCode.text = "${(millisUntilFinished / 1000f).roundToInt()}s"
            }

            override fun onFinish() {
                tvGetCode.isEnabled = true
                tvGetCode.text = "获取验证码"
            }
        }
        timer.start()
        // The button is disabled and labelled at once because the first tick can arrive slightly
        // later; only onFinish enables it again.
        tvGetCode.isEnabled = false
        tvGetCode.text = "${second}s"
        // Stop the countdown when the activity is destroyed
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                timer.cancel()
            }
        })
    }

    override fun showTitle(): Boolean = false

    override fun afterCreate(savedInstanceState: Bundle?) {
        setRegisterPolicy()
    }

    private fun setRegisterPolicy() {
        val txt = "登录注册即代表您同意接受《用户协议》和《隐私政策》"
        val spanString = SpannableString(txt)
        val policy = "《用户协议》"
        // The span is found by searching the same text it is set on, and the inclusive-exclusive
        // range covers the phrase with both of its brackets.
        val startIndex1 = txt.indexOf(policy)
        val endIndex1 = startIndex1 + policy.length
        // The span is coloured blue, and a tap opens WebActivity with "url" and "title" extras.
        spanString.setSpan(ClickableSpan(ContextCompat.getColor(this, R.color.blue)) {
            startActivity(Intent(this, WebActivity::class.java).putExtra("url", "https://policy.example/static/service.html").putExtra("title", "用户协议"))
        }.attachToTextView(binding.cbPolicy), startIndex1, endIndex1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val policy2 = "《隐私政策》"
        val startIndex2 = txt.indexOf(policy2)
        val endIndex2 = startIndex2 + policy2.length
        spanString.setSpan(ClickableSpan(ContextCompat.getColor(this, R.color.blue)) {
            startActivity(Intent(this, WebActivity::class.java).putExtra("url", "https://policy.example/static/privacy.html").putExtra("title", "隐私政策"))
        }.attachToTextView(binding.cbPolicy), startIndex2, endIndex2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // The label is set only after both spans are applied, so it shows both links.
        binding.cbPolicy.text = spanString
    }

    /**
     * These getters read the field again and trim it on every access, so the checks and the
     * request always use the current trimmed text.
     */
    private val mobile get() = binding.etMobile.text.toString().trim()
    private val code get() = binding.etCode.text.toString().trim()
    private val pwd get() = binding.etPwd.text.toString().trim()

    override fun setListeners() {
        super.setListeners()
        binding.ibBack.setOnClickListener { onBackPressed() }

        binding.tvGetCode.setOnClickListener {
            // The input is rejected if it is under 11 characters after trimming; longer input is
            // not limited here.
            if (mobile.isEmpty() || mobile.length < 11) {
                showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            viewModel.getCode(mobile)
        }

        binding.tvRegister.setOnClickListener {
            // The checks run in order, and only the first one that fails shows its toast, so
            // registration starts only when all four pass.
            if (mobile.isEmpty() || mobile.length < 11) {
                showToast("请输入正确的手机号")
                return@setOnClickListener
            } else if (code.isEmpty()) {
                showToast("请输入验证码")
                return@setOnClickListener
            } else if (pwd.isEmpty()) {
                showToast("请输入密码")
                return@setOnClickListener
            } else if (!binding.cbPolicy.isChecked) {
                showToast("请先同意用户协议和隐私政策")
                return@setOnClickListener
            }

            viewModel.register(mobile, code, pwd)
        }
    }
}
