package com.dalrator.listeningplayer.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 * WebView with a JavaScript bridge in the WebViewJavascriptBridge manner: once a page has loaded,
 * it calls WebViewJavascriptBridge.callHandler(name, data, responseCallback); the handler registered
 * here under that name gets the data (as the type its lambda declares: String, JSONObject or Any?)
 * and answers through its callback, whose result goes to the page's responseCallback.
 */
class WVJBWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    fun interface WVJBResponseCallback {
        fun onResult(result: Any?)
    }

    @PublishedApi
    internal val handlers = HashMap<String, (String?, WVJBResponseCallback) -> Unit>()

    init {
        // BRIDGE_JS calls back through this exact name, WVJBInterface.callHandler.
        addJavascriptInterface(this, "WVJBInterface")
    }

    inline fun <reified T> registerHandler(name: String, noinline handler: (T, WVJBResponseCallback) -> Unit) {
        // T is reified here, so the stored lambda converts the page's JSON into the type the
        // handler declares.
        handlers[name] = { data, callback -> handler(toType(data, T::class.java) as T, callback) }
    }

    @PublishedApi
    internal fun toType(data: String?, type: Class<*>): Any? {
        // Null or empty data becomes null. Other text is parsed into a JSONObject, JSONArray,
        // String, number, Boolean or JSONObject.NULL.
        val value = if (data.isNullOrEmpty()) null else JSONTokener(data).nextValue()
        return when {
            // A JSONObject handler never receives null; missing or non-object data becomes an
            // empty object. A String handler receives the raw text when the data is not a JSON
            // string.
            type == JSONObject::class.java -> value as? JSONObject ?: JSONObject()
            type == String::class.java -> value as? String ?: data ?: ""
            else -> value
        }
    }

    /** Called by the page (from the JavaScript thread): data is the JSON text of its argument */
    @JavascriptInterface
    fun callHandler(name: String, data: String?, callbackId: String?) {
        // Interface calls arrive off the UI thread, and post moves the handler and
        // evaluateJavascript onto it. An unknown name is dropped, and the page's callback never
        // fires.
        post {
            val handler = handlers[name] ?: return@post
            handler(data) { result ->
                if (!callbackId.isNullOrEmpty()) {
                    // The result is wrapped in an array so any value forms valid JSON.
                    // _handleResponse unwraps r[0].
                    evaluateJavascript("WebViewJavascriptBridge._handleResponse(${JSONObject.quote(callbackId)}, ${JSONArray().put(result)})", null)
                }
            }
        }
    }

    override fun setWebViewClient(client: WebViewClient) {
        // Wraps the given client so the bridge script is injected after every page load. Only
        // these three callbacks are forwarded to it.
        super.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) =
                client.shouldOverrideUrlLoading(view, request)

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) =
                client.onPageStarted(view, url, favicon)

            override fun onPageFinished(view: WebView?, url: String?) {
                evaluateJavascript(BRIDGE_JS, null)
                client.onPageFinished(view, url)
            }
        })
    }

    private companion object {
        /**
         * Installs the bridge once per page. It then runs the callbacks the page queued in
         * WVJBCallbacks before the bridge existed.
         */
        const val BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;var cbs={},n=0;" +
            "window.WebViewJavascriptBridge={registerHandler:function(){}," +
            "callHandler:function(name,data,cb){if(typeof data=='function'){cb=data;data=null;}var id='';" +
            "if(cb){id='cb'+(++n);cbs[id]=cb;}" +
            "WVJBInterface.callHandler(name,data==null?null:JSON.stringify(data),id);}," +
            "_handleResponse:function(id,r){var cb=cbs[id];delete cbs[id];if(cb)cb(r[0]);}};" +
            "var q=window.WVJBCallbacks;delete window.WVJBCallbacks;" +
            "if(q)for(var i=0;i<q.length;i++)q[i](WebViewJavascriptBridge);})();"
    }
}
