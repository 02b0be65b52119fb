package com.prilania.tools

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

/**
 * Shows the soft keyboard for the activity's window.
 */
fun Activity.showSoftInput() {
    // The keyboard is also asked for whenever this window gains focus.
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    // Without a focused view, the decor view takes the request.
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * The parameters after the first '?' of the whole uri, also when it stands behind a '#' fragment;
 * null when there is no query.
 */
fun Uri.getRealQueryParameters(): Map<String, String>? {
    val query = toString().substringAfter('?', "")
    if (query.isEmpty()) return null
    // Empty pieces such as those from "&&" are dropped; a repeated key keeps its last value.
    return query.split('&').filter { it.isNotEmpty() }.associate {
        Uri.decode(it.substringBefore('=')) to Uri.decode(it.substringAfter('=', ""))
    }
}

/**
 * Hands a click on only when interval milliseconds have passed since the last one it handed on.
 */
class OnIntervalClickListener(
    private val interval: Long,
    private val onClick: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Zero means no click has passed yet, so the first click always passes.
        if (lastClickTime == 0L || now - lastClickTime >= interval) {
            lastClickTime = now
            onClick.invoke(v)
        }
    }
}
