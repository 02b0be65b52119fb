/*
 * Runs phone-number sign-in with either an SMS code or a password, switching between the two input
 * groups through the loginByCode flag. Input is read fresh from the fields by the mobile, code and
 * pwd getters on each click, checked in the click listeners, then handed to LoginViewModel. The
 * activity reacts to that model's getCodeSuccess and loginSuccess LiveData in observe(). A
 * confirmed code request starts a 60-second countdown on the get-code button, which is cancelled
 * when the lifecycle is destroyed. The agreement checkbox text carries two clickable spans that
 * open WebActivity, and the box must be ticked before any login call.
 */
package com.dalrator.listeningplayer.view

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.prilania.architecture.core.BaseActivity
import com.prilania.architecture.core.lazy.baseViewModels
import com.prilania.tools.widget.ClickableSpan
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.databinding.ActivityLoginBinding
import com.dalrator.listeningplayer.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    private val viewModel by baseViewModels<LoginViewModel>()

    /**
     * Starts true, so the code-login group shows first. Change it only through setLoginByCode so
     * the visible fields stay in step with the flag.
     */
    private var loginByCode = true

    private val mobile: String
        get() = binding.etMobile.text.toString().trim()
    private val code: String
        get() = binding.etCode.text.toString().trim()
    private val pwd: String
        get() = binding.etPwd.text.toString().trim()

    private fun setLoginByCode(loginByCode: Boolean) {
        this.loginByCode = loginByCode
        setViews()
    }

    override fun showTitle() = false


    override fun observe() {
        // The countdown starts only once the view model reports the code as sent, not on the tap
        // itself. A failed request therefore leaves the button enabled.
        viewModel.getCodeSuccess.observe(this) {
            showToast("已发送验证码")
            setGetCodeBtn()
            binding.etCode.requestFocus()
        }
        viewModel.loginSuccess.observe(this) {
            // Opens MainActivity but does not finish this activity here.
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(0, R.anim.page_slide_to_bottom)
        }
    }

    private fun setGetCodeBtn() {
        val tvGetCode = binding.tvGetCode
        // Ticks every 1000 ms across 60000 ms. onTick divides the remaining milliseconds by 1000
        // and rounds, so 59400 ms displays "59s".
        val countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val value = (millisUntilFinished / 1000f).roundToInt()
                tvGetCode.text = "${value}s"
            }

            override fun onFinish() {
                tvGetCode.isEnabled = true
                tvGetCode.text = "获取验证码"
            }

        }.start()
        // The button is disabled at once so repeated taps cannot ask for more codes during the
        // countdown. "60s" covers the moment before the first tick.
        tvGetCode.isEnabled = false
        tvGetCode.text = "60s"
        // Each successful request adds another observer. Cancelling on destroy stops the timer
        // from writing to the views of a destroyed activity.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                countDownTimer.cancel()
            }
        })
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setViews()
        setRegisterPolicy()
    }

    private fun setRegisterPolicy() {
        val text = "登录注册即代表您同意《用户协议》和《隐私政策》"
        val spanText = SpannableString(text)
        val key = "《用户协议》"
        // indexOf returns the first match. The span runs from that index to index plus key length,
        // end exclusive, so it covers exactly the bracketed title.
        val indexKey = text.indexOf(key)
        spanText.setSpan(
            ClickableSpan(ContextCompat.getColor(this, R.color.blue)) {
                startActivity(
                    Intent(this, WebActivity::class.java)
                        .putExtra("url", "https://api.example/static/service.html")
                        .putExtra("title", "用户协议")
                )
            }.attachToTextView(binding.cbPolicy), indexKey, indexKey + key.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val key1 = "《隐私政策》"
        val indexKey1 = text.indexOf(key1)
        spanText.setSpan(
            ClickableSpan(ContextCompat.getColor(this, R.color.blue)) {
                startActivity(
                    Intent(this, WebActivity::class.java)
                        .putExtra("url", "https://api.example/static/privacy.html")
                        .putExtra("title", "隐私政策")
                )
            }.attachToTextView(binding.cbPolicy), indexKey1, indexKey1 + key1.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The text is assigned only after both spans are set, so the checkbox shows both links.
        binding.cbPolicy.text = spanText

    }

    private fun setViews() {
        binding.gCode.visibility = if (loginByCode) View.VISIBLE else View.GONE
        binding.gPwd.visibility = if (loginByCode) View.GONE else View.VISIBLE
        binding.tvChangeLoginWay.text = if (loginByCode) "使用密码登录" else "使用验证码登录"
    }

    override fun setListeners() {
        super.setListeners()
        binding.ibBack.setOnClickListener { onBackPressed() }
        binding.tvGetCode.setOnClickListener {
            // The trimmed number must be at least 11 characters. Longer input is accepted, and no
            // digit check is made here.
            if (mobile.isEmpty() || mobile.length < 11) {
                showToast("请输入正确的手机号")
            } else {
                viewModel.getCode(mobile)
            }
        }
        binding.tvChangeLoginWay.setOnClickListener { setLoginByCode(!loginByCode) }
        binding.tvRegister.setOnClickListener { startActivity(Intent(this, RegisterActivity::class.java)) }
        binding.tvChangPwd.setOnClickListener { startActivity(Intent(this, ChangePwdActivity::class.java)) }
        binding.tvLogin.setOnClickListener {
            // The checks run in order, so only the first failing rule shows its toast. The policy
            // checkbox is checked last, after all field rules pass.
            if (mobile.isEmpty() || mobile.length < 11) {
                showToast("请输入正确的手机号")
            } else if (loginByCode && code.isEmpty()) {
                showToast("请输入验证码")
            } else if (!loginByCode && pwd.isEmpty()) {
                showToast("请输入密码")
            } else if (!binding.cbPolicy.isChecked) {
                showToast("请先同意用户协议和隐私政策")
            } else if (loginByCode) {
                viewModel.loginByCode(mobile, code)
            } else {
                viewModel.loginByPwd(mobile, pwd)
            }
        }
    }

    override fun finish() {
        super.finish()
        // Every finish, including the back button, uses the same slide-to-bottom exit animation as
        // a successful login.
        overridePendingTransition(0, R.anim.page_slide_to_bottom)
    }
}
