/*
 * Hosts a web page in a fragment and answers named calls from that page: it hands over stored
 * login details, opens the login screen, starts Alipay or WeChat payments, opens or closes
 * screens, and starts playback. newInstance puts the start url and a padding flag into the
 * arguments, and the delegated properties read them back under the same keys. lazyLoad turns on
 * JavaScript, adds a timestamp to the url and loads it. After the first page finishes loading, a
 * layout listener resizes the WebView around the soft keyboard. setListenersLazy registers the
 * handlers, and isOnStartOrigin gates the ones that share login details or open new screens, by
 * comparing the page now shown with the start url.
 */
package com.dalrator.listeningplayer.view

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.prilania.architecture.core.BaseFragment
import com.prilania.architecture.core.lazy.baseViewModels
import com.prilania.persistence.persistence
import com.prilania.tools.getRealQueryParameters
import com.prilania.tools.safeBundleExtra
import com.prilania.wechat.RequestWxPayParams
import com.prilania.wechat.SendReqCallback
import com.prilania.wechat.isWXAppInstalled
import com.prilania.wechat.requestWxPay
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.databinding.FragmentWvbjWebBinding
import com.dalrator.listeningplayer.model.AliPayUtil
import com.dalrator.listeningplayer.model.CoursePlayItem
import com.dalrator.listeningplayer.viewmodel.WVJbWebViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

@AndroidEntryPoint
class WVJBWebFragment :
    Hilt_WVJBWebFragment() {
    companion object {
        /**
         * The keys "url" and "setPaddingTop" must match the names read by the safeBundleExtra
         * delegates below.
         */
        fun newInstance(url: String, setPaddingTop: Boolean = false): WVJBWebFragment {
            val fragment = WVJBWebFragment()
            val args = Bundle()
            args.putString("url", url)
            args.putBoolean("setPaddingTop", setPaddingTop)
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: WVJbWebViewModel by baseViewModels()
    private val url by safeBundleExtra<String>("url")
    private val setPaddingTop by safeBundleExtra<Boolean>("setPaddingTop")
    private val TAG = "WVJBWebFragment"
    private val gson by lazy { Gson() }
    /**
     * This flag makes onPageFinished add the keyboard listener once, because that callback runs
     * again on every later page load.
     */
    private var inputFocusListenerAdded = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (setPaddingTop) {
            // The top padding equals the status bar height, so the page starts below the status
            // bar.
            binding.root.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        }
    }

    override fun lazyLoad(savedInstanceState: Bundle?) {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The WebView passed to the callback can be null. In that case the flag stays
                // false and a later page load tries again.
                view?.takeIf { !inputFocusListenerAdded }?.let {
                    inputFocusListenerAdded = true
                    addInputFocusListener(it)
                }
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
        }

        // A timestamp in seconds is added to the url before loading, so each load gets a different
        // query.
        val newUrl = handleUrl(url)
        Log.i(TAG, "lazyLoad: $url newUrl: $newUrl")
        binding.webView.loadUrl(newUrl)
    }

    private fun addInputFocusListener(webView: WebView) {
        webView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                // The keyboard height is taken as the root view's height minus the bottom of the
                // visible frame. For example, a 2000px root with a frame bottom of 1200 gives 800.
                webView.getWindowVisibleDisplayFrame(rect)
                val screenHeight = webView.rootView.height
                val keypadHeight = screenHeight - rect.bottom

                val params = webView.layoutParams
                // Anything above 15% of the height counts as an open keyboard. With 2000px and
                // 800, 800 > 300, so the WebView height becomes 2000 - 800 - 80 = 1120. A small
                // gap, such as a navigation bar, falls back to MATCH_PARENT.
                if (keypadHeight > screenHeight * 0.15) {
                    // 键盘被触发，调整 WebView 的高度
                    params.height = screenHeight - keypadHeight - 80
                } else {
                    // 键盘未被触发，恢复 WebView 原来的高度
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                // The params must be set back on the view for the new height to take effect.
                webView.layoutParams = params
            }
        })
    }

    private fun handleUrl(url: String): String {
        val uri = Uri.parse(url)
        val params = uri.getRealQueryParameters()
        return if (params.isNullOrEmpty()) {
            "$url?t=${System.currentTimeMillis() / 1000}"
        } else {
            "$url&t=${System.currentTimeMillis() / 1000}"
        }
    }


    override fun observeLazy() {
        // Each value that mediaId emits opens PlayActivity with that value as the "mediaId" extra.
        // The startRecitation handler passes its data to viewModel.getMediaId.
        viewModel.mediaId.observe(viewLifecycleOwner) {
            val intent = Intent(requireActivity(), PlayActivity::class.java)
            startActivity(intent.putExtra("mediaId", it))
        }
    }

    override fun setListenersLazy() {
        binding.webView.registerHandler("vipInfo") { data: String, function ->
            Log.i(TAG, "vipInfo: $data")
        }
        /** 登录信息同步 */
        binding.webView.registerHandler("userInfo") { data: Any?, function ->
            Log.i(TAG, "userInfo: $data")
            val map = HashMap<String, String>()
            // The stored id, token, nickname and avatar go to the page only while it is on the
            // start origin. Any other page gets the same four keys with empty strings, and a
            // missing stored value also becomes "".
            if (isOnStartOrigin()) {
                map["loginuserid"] = persistence.getString("user_id") ?: ""
                map["loginusertoken"] = persistence.getString("user_token") ?: ""
                map["nickname"] = persistence.getString("user_nickname") ?: ""
                map["avatar"] = persistence.getString("user_avatar") ?: ""
            } else {
                map["loginuserid"] = ""
                map["loginusertoken"] = ""
                map["nickname"] = ""
                map["avatar"] = ""
            }
            // The map is turned into a JSON string by Gson, then parsed into a JSONObject for the
            // reply.
            function.onResult(JSONObject(gson.toJson(map)))
        }
        binding.webView.registerHandler("showLogin") { data: Any?, function ->
            Log.i(TAG, "showLogin: $data")
            startActivity(Intent(requireActivity(), LoginActivity::class.java))
            requireActivity().overridePendingTransition(R.anim.page_slide_from_bottom, 0)
        }
        binding.webView.registerHandler("aliPay") { data: JSONObject, function ->
            Log.i(TAG, "aliPay: $data")
            performAliPay(data)
        }
        binding.webView.registerHandler("wxPay") { data: JSONObject, function ->
            Log.i(TAG, "wxPay: $data")
            performWxPay(data)
        }
        binding.webView.registerHandler("openNewWebView") { data: JSONObject, function ->
            Log.i(TAG, "openNewWebView: $data ")
            // Only a page of this screen's start origin opens a screen, whose start origin it names.
            if (!isOnStartOrigin()) return@registerHandler
            // If "url", "title" or "showTitle" is missing, optString gives "" and optBoolean gives
            // false.
            startActivity(
                Intent(requireActivity(), WVJBActivity::class.java)
                    .putExtra("url", data.optString("url"))
                    .putExtra("title", data.optString("title"))
                    .putExtra("showTitle", data.optBoolean("showTitle"))
            )
            // The new screen starts first. Only when "isfinish" is true does the host activity
            // close behind it.
            if (data.optBoolean("isfinish")) {
                activity?.finish()
            }
        }
        binding.webView.registerHandler("closeWebView") { data: Any?, function ->
            Log.i(TAG, "closeWebView: $data")
            activity?.finish()
        }
        binding.webView.registerHandler("startRecitation") { data: JSONObject, function ->
            Log.i(TAG, "startRecitation: $data")
            viewModel.getMediaId(data)
        }
    }


    private fun isOnStartOrigin(): Boolean {
        val current = binding.webView.url ?: return false
        val start = Uri.parse(url)
        val page = Uri.parse(current)
        val startHost = start.host ?: return false
        return start.scheme.equals(page.scheme, ignoreCase = true) &&
            startHost.equals(page.host, ignoreCase = true) &&
            start.port == page.port
    }

    /**
     * This builds one CoursePlayItem with fixed urls and 1000 random values from 0 to 99, then
     * converts it to a JSONObject through Gson.
     */
    private fun mockData(): JSONObject {
        val random = Random()
        val data = CoursePlayItem(
            "https://media.example/newfile.mp3",
            "https://media.example/newfile.srt",
            (0 until 1000).map { random.nextInt(100) },
            "audio",
            815160,
            "demo.mp3",
            "demoId",
            null
        )
        // 将数据对象转换为 JSON 字符串
        val jsonString = gson.toJson(data)
        return JSONObject(jsonString)
    }

    private fun performAliPay(data: JSONObject) {
        // If the fragment is no longer attached to an activity, the payment is not started.
        activity?.let {
            _performAliPay(data, it)
        }
    }

    /**
     * The payment runs on the IO dispatcher inside lifecycleScope. The success toast shows only if
     * neither pay nor parsePayResult throws. Any exception shows its message on the main thread
     * instead, and a missing "info" field is sent as "".
     */
    private fun _performAliPay(data: JSONObject, activity: FragmentActivity): Job =
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val param = data.optString("info")
                val helper = AliPayUtil()
                val map = helper.pay(activity, param)
                helper.parsePayResult(map)
                withContext(Dispatchers.Main) {
                    showToast("支付成功")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    showToast(e.message)
                }
            }
        }

    private fun performWxPay(data: JSONObject) {
        // The WeChat install check comes first. Without WeChat, the user gets a failure toast and
        // no request is made.
        if (isWXAppInstalled()) {
            if (activity != null) {
                lifecycleScope.launch(Dispatchers.IO) {
                    // The whole JSON object from the page is parsed by Gson into
                    // RequestWxPayParams, so the page's field names must match that class.
                    val requestWxPayParams =
                        gson.fromJson(data.toString(), RequestWxPayParams::class.java)
                    val callback = object : SendReqCallback {
                        override fun onSuccess(result: String) {
                            showToast("支付成功")
                        }

                        override fun onFailed(errorMsg: String?) {
                            showToast("支付失败, $errorMsg")
                        }

                        override fun onCancel() {
                            super.onCancel()
                            showToast("取消支付")
                        }
                    }
                    requestWxPay(
                        requestWxPayParams,
                        callback
                    )
                }
            }
        } else {
            showToast("支付失败, 未安装微信")
        }
    }

    /**
     * canGoBack and goBack expose the WebView's own history to callers outside this fragment.
     */
    fun canGoBack(): Boolean {
        return binding.webView.canGoBack()
    }

    fun goBack() {
        binding.webView.goBack()
    }
}
