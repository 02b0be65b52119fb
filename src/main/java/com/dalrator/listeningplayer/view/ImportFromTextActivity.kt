/*
 * Lets the user name a piece of typed or pasted text and import it into a folder, keeping an
 * unsaved draft across visits. afterCreate attaches a character counter and asks the view model
 * for the saved draft, which longLocalText then inserts into the editor. It also builds the
 * keyboard helper, whose resume and pause follow the activity's. Import runs only when the trimmed
 * name and text are both non-empty. importSuccess shows a toast, posts REFRESH_MEDIA_LIST with the
 * folder id and finishes.
 */
package com.dalrator.listeningplayer.view

import android.content.ClipboardManager
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import com.prilania.architecture.core.ITitleView
import com.prilania.architecture.core.lazy.baseViewModels
import com.prilania.liveeventbus.postEvent
import com.prilania.tools.intentExtra
import com.dalrator.listeningplayer.databinding.ActivityImportFromTextBinding
import com.dalrator.listeningplayer.viewmodel.ImportFromTextViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImportFromTextActivity : Hilt_ImportFromTextActivity() {

    /**
     * Null until setKeyboardHeightKit runs from afterCreate; the safe calls in onResume and
     * onPause skip it while it is null.
     */
    private var keyboardHeightKit: KeyboardHeightKit? = null

    override fun onResume() {
        super.onResume()
        keyboardHeightKit?.onResume()
    }

    override fun onPause() {
        super.onPause()
        keyboardHeightKit?.onPause()
    }

    private val viewModel: ImportFromTextViewModel by baseViewModels()

    private val folderId: String? by intentExtra("folderId")

    /**
     * Read afresh from the field on each access and trimmed, so a whitespace-only name counts as
     * empty.
     */
    private val name: String
        get() = binding.etName.text.toString().trim()
    private val text: String
        get() = binding.et.text.toString().trim()


    override fun observe() {
        with(viewModel) {
            longLocalText.observe(this@ImportFromTextActivity) {
                // Inserted at index 0, so the draft lands before anything already typed; a null
                // draft inserts nothing.
                binding.et.editableText.insert(0, it.orEmpty())
            }
            importSuccess.observe(this@ImportFromTextActivity) {
                this@ImportFromTextActivity.showToast("导入成功")
                postEvent("REFRESH_MEDIA_LIST", folderId.orEmpty())
                finish()
            }
        }
    }

    override fun setListeners() {
        super.setListeners()
        with(binding) {
            // Clearing fires the text watcher, so the counter drops to 0/2000.
            ibClear.setOnClickListener { et.setText("") }
            tvCopy.setOnClickListener {
                val clipboardManager =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = clipboardManager.primaryClip
                clipData?.let {
                    val count = it.itemCount
                    // This local text shadows the activity's text property. Only the first clip
                    // item is read, and a null item text becomes an empty string, which leads to
                    // the empty-clipboard toast.
                    val text = if (count >= 1) {
                        val item = it.getItemAt(0)
                        item.text ?:""
                    } else ""
                    if(text.isNotEmpty()){
                        // Appended at the end of the field as it stands, spaces included.
                        et.editableText.insert(et.length(),text)
                    }else{
                        this@ImportFromTextActivity.showToast("剪切板无内容")
                    }
                } ?: this@ImportFromTextActivity.showToast("剪切板无内容")
            }
            tvImport.setOnClickListener {
                // The name is checked first, so with both fields empty only the name prompt is
                // shown.
                if (name.isEmpty()){
                    showToast("请输入导入文件名称")
                    return@setOnClickListener
                }else if (text.isEmpty()){
                    showToast("文本不能为空")
                    return@setOnClickListener
                }else{
                    viewModel.import(name,text)
                }
            }
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        binding.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Counts the trimmed text property rather than s, so "  ab " shows 2/2000; the
                // watcher only displays the 2000 and does not limit input.
                binding.tvCount.text = "${text.length}/2000"
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        viewModel.getLocalLongText()
        setKeyboardHeightKit()
    }

    private fun setKeyboardHeightKit(){
        keyboardHeightKit = KeyboardHeightKit(this).apply {
            addKeyboardListener(object : KeyboardHeightKit.KeyboardListener {
                override fun onHeightChanged(height: Int) {
                    binding.run {
                        if (height > 0 && et.isFocused) {
                            // Scroll the content so the focused editor stays above the keyboard
                            val offset =
                                height - (root.height - et.bottom) + TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    10f,
                                    Resources.getSystem().displayMetrics
                                ).toInt()
                            root.scrollBy(0, offset)
                        } else {
                            // When the keyboard is hidden or the editor is not focused, the
                            // content scrolls back to its top.
                            root.scrollTo(0, 0)
                        }
                    }
                }
            })
        }
    }

    override fun onBackPressed() {
        // Saves the trimmed text as a draft; the super call is not made: the view model finishes
        // the screen once the draft is saved.
        viewModel.updateLocalLongText(text)
    }

    override fun titleView(): ITitleView<*>? {
        return WhiteTitle(this)
    }
}
