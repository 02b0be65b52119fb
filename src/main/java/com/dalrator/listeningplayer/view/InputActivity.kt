/*
 * A text entry screen that returns the typed text to its caller. An optional "content" extra
 * pre-fills the field. Confirming returns the trimmed text under "content" with RESULT_OK and
 * finishes; blank input is ignored.
 */
package com.dalrator.listeningplayer.view

import android.content.Intent
import android.os.Bundle
import com.prilania.appbase.base.AppBaseActivity
import com.prilania.tools.intentExtra
import com.dalrator.listeningplayer.databinding.ActivityInputBinding

class InputActivity : AppBaseActivity<ActivityInputBinding>() {

    private val content: String? by intentExtra("content")

    private val text get() = binding.etInput.text.toString().trim()

    override fun afterCreate(savedInstanceState: Bundle?) {
        // A null or empty extra leaves the field untouched.
        if (!content.isNullOrEmpty()) {
            binding.etInput.editableText.insert(0, content)
        }
        binding.tvConfirm.setOnClickListener {
            // Whitespace-only input trims to empty, so the screen stays open and no result is set.
            if (text.isNotEmpty()) {
                setResult(RESULT_OK, Intent().putExtra("content", text))
                finish()
            }
        }
    }

    override fun observe() {
    }
}
