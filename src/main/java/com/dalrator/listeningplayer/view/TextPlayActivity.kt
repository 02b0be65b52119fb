/*
 * Shows a full text while the view model plays it sentence by sentence, colouring the current
 * sentence and a redirection range with spans and keeping the sentence in view. The view model's
 * LiveData drives the screen: each new section is recoloured, scrolled to the centre when the
 * previous one was fully visible or the change came from a click, and then checked for visibility.
 * Scroll events run the same visibility check, which enables the location button only while the
 * sentence is off-screen. Span objects are kept in fields so each update removes the previous span
 * from the same SpannableString; this needs the text to have been set with BufferType.SPANNABLE.
 * The record and play-settings dialogs report back through the callback interfaces this class
 * implements.
 */
package com.dalrator.listeningplayer.view

import android.Manifest
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.prilania.architecture.core.BaseActivity
import com.prilania.architecture.core.IPagingBehavior
import com.prilania.architecture.core.ITitleView
import com.prilania.architecture.core.lazy.BaseViewModelLazy
import com.prilania.architecture.dialog.OnDialogFragmentDismissCallback
import com.prilania.permissions.requestXPermissions
import com.prilania.tools.intentExtra
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.databinding.ActivityTextPlayBinding
import com.dalrator.listeningplayer.model.TextSection
import com.dalrator.listeningplayer.room.table.PlayConfig
import com.dalrator.listeningplayer.viewmodel.TextPlayViewModel
import com.dalrator.listeningplayer.widget.IntervalScrollListener
import com.dalrator.listeningplayer.widget.TextTouchClickListener
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlin.ranges.IntRange

@AndroidEntryPoint
class TextPlayActivity : Hilt_TextPlayActivity(),
    OnAudioRecordFinishedCallback, OnDialogFragmentDismissCallback, PlaySettingsCallback {

    companion object {
        /**
         * Duration handed to smoothScrollTo each time a sentence is centred.
         */
        const val SCROLL_CONTENT_TO_CENTER_DURATION = 700
    }

    private var lastStyleSpan: Any? = null
    private var lastRedirectionTextSpan: Any? = null
    /**
     * Holds the current sentence's colour span so the next section update can remove it, leaving
     * one sentence highlight at a time.
     */
    private var lastSentenceTextSpan: Any? = null
    private var lastSentenceBgSpan: Any? = null
    /**
     * Latest section from the view model; the location button and the visibility check both read
     * it, and both do nothing while it is null.
     */
    private var currentSection: TextSection? = null
    /**
     * Starts true, so the location button begins disabled and the first section received is
     * scrolled to the centre.
     */
    private var currentPositionCompleteVisible = true

    //通过点击文字切换句子时为true
    private var sectionChangedByClick = false

    private val name: String? by intentExtra("name")

    override fun titleView(): ITitleView<*> = WhiteTitle(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        title = name

        //防止屏幕自动灭屏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        super.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    /**
     * `this as? IPagingBehavior` yields null unless the activity implements that interface.
     */
    private val viewModel: TextPlayViewModel by BaseViewModelLazy(
        TextPlayViewModel::class,
        this,
        this,
        this as? IPagingBehavior,
        this,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    override fun observe() {
        viewModel.showContent.observe(this) {
            binding.clContent.visibility = View.VISIBLE
        }
        viewModel.playPauseIcon.observe(this) {
            binding.ibPlayPause.setImageResource(it)
        }
        viewModel.hasPrevious.observe(this) {
            binding.ibPrevious.isEnabled = it
            // The enabled state and tint are set together, so a disabled button also looks
            // disabled.
            binding.ibPrevious.imageTintList = if(it){
                ColorStateList.valueOf(resources.getColor(R.color.blackTint))
            }else{
                ColorStateList.valueOf(resources.getColor(R.color.blackTintDisabled))
            }
        }
        viewModel.hasNext.observe(this) {
            binding.ibNext.isEnabled = it
            binding.ibNext.imageTintList = if(it){
                ColorStateList.valueOf(resources.getColor(R.color.blackTint))
            }else{
                ColorStateList.valueOf(resources.getColor(R.color.blackTintDisabled))
            }
        }
        viewModel.readSentence.observe(this) {
            showRecordAudioDialog(it)
        }
        viewModel.progressText.observe(this) {
            binding.tvSectionIndex.text = it
        }
        // The order matters here. Scrolling is decided by the visibility flag left from the
        // previous section. The check that follows then recomputes the flag for the new section at
        // the current scrollY, before the smooth scroll has moved. If the user has scrolled the
        // old sentence out of view, later sentences do not pull the view back unless one is chosen
        // by click.
        viewModel.section.observe(this) { section ->
            currentSection = section
            setSectionTextSpan(section.positionRange)
            if(currentPositionCompleteVisible || sectionChangedByClick) {
                scrollSectionToCenter(section)
                sectionChangedByClick = false
            }
            verifyCurrentSectionVisibility(binding.scrollView.scrollY)
        }
        viewModel.redirectionRange.observe(this){
            setRedirectionTextSpan(it)
        }
    }

    private fun showRecordAudioDialog(sentence: String) {
        // The dialog is created only inside the requestXPermissions callback.
        requestXPermissions(arrayOf(Manifest.permission.RECORD_AUDIO)) {
            val dialog = RecordAudioDialog.newInstance(sentence)
            dialog.showAllowingStateLoss(supportFragmentManager)
        }
    }

    override fun onAudioRecordFinished(text: String, audioFilePath: String) {
        viewModel.uploadSentenceFile(
            text, File(audioFilePath)
        )
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // init must run before setFullText, which reads viewModel.data.fullText; setLocationBtn
        // then applies the initial disabled state.
        viewModel.init(this)
        setLocationBtn()
        setFullText()
    }

    private fun setFullText() {
        binding.tvContent.setTypeface(
            Typeface.createFromAsset(assets, "fonts/gkai00mp2.ttf")
        )
        // The SPANNABLE buffer type makes the TextView return a SpannableString, which both span
        // setters cast to; with a plain buffer those casts would throw.
        binding.tvContent.setText(viewModel.data.fullText, TextView.BufferType.SPANNABLE)
    }

    private fun setSectionTextSpan(positionRange: IntRange) {
        val time = System.currentTimeMillis()
        val string: SpannableString = binding.tvContent.text as SpannableString
        lastSentenceBgSpan?.let {
            string.removeSpan(it)
        }
        lastSentenceTextSpan?.let {
            string.removeSpan(it)
        }
        lastStyleSpan?.let {
            string.removeSpan(it)
        }

        lastSentenceTextSpan =
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.playedSectionText))
        // The range's last position is one past the sentence (first + length), the exclusive end
        // that setSpan takes, so the whole sentence is coloured.
        string.setSpan(lastSentenceTextSpan, positionRange.first, positionRange.last, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // The text is set again so the TextView redraws with the changed spans.
        binding.tvContent.setText(string)
        Log.i("sck220", "setSectionTextSpan:  ${System.currentTimeMillis() - time} $positionRange")
    }

    private fun scrollSectionToCenter(section: TextSection) {
        // A null layout means the text is not laid out yet, so no scroll happens. Example: centerY
        // 1500, scroll view height 1000, density 2 gives y = 1500 - 500 + 40 = 1040.
        binding.tvContent.layout?.let { layout ->
            ensureTextDistance(layout, section)
            val diff = binding.scrollView.height / 2
            val delta = (20 * Resources.getSystem().displayMetrics.density).toInt()
            val y = section.centerY - diff + delta
            binding.scrollView.smoothScrollTo(0, y, SCROLL_CONTENT_TO_CENTER_DURATION)
        }
    }

    private fun ensureTextDistance(layout: Layout, section: TextSection) {
        // A firstTop of NOT_SET marks bounds not yet measured; they are computed once from the
        // laid-out text and cached on the section, so later scroll checks reuse them.
        if (section.firstTop == TextSection.NOT_SET) {
            val start = getLineIndexByTextIndex(layout, 0, section.firstPosition)
            // The search for the last line starts at the first line's index, since the sentence
            // cannot end on an earlier line.
            val end = getLineIndexByTextIndex(layout, start, section.lastPosition)
            section.firstTop = layout.getLineTop(start)
            section.lastBottom = layout.getLineBottom(end)
        }
    }

    private fun getLineIndexByTextIndex(layout: Layout, start: Int, position: Int): Int {
        if (start >= layout.lineCount) {
            return 0
        }
        (start until layout.lineCount).forEach { i ->
            val startTextIndex = layout.getLineStart(i)
            val endTextIndex = layout.getLineEnd(i)
            if (position in startTextIndex..endTextIndex) {
                return i
            }
        }
        return 0
    }

    /**
     * Uses its own span field, so the redirection colour and the sentence colour can be shown at
     * the same time and each is replaced independently.
     */
    private fun setRedirectionTextSpan(positionRange: IntRange) {
        val time = System.currentTimeMillis()

        val string: SpannableString = binding.tvContent.text as SpannableString
        lastRedirectionTextSpan?.let {
            string.removeSpan(it)
        }

        lastRedirectionTextSpan =
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.playedRedirectionText))
        string.setSpan(lastRedirectionTextSpan, positionRange.first, positionRange.last, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        binding.tvContent.setText(string)
        Log.i("sck220", "setRedirectionTextSpan: ${System.currentTimeMillis() - time}  $positionRange")
    }

    override fun setListeners() {
        super.setListeners()
        binding.ibPlayPause.setOnClickListener {
            viewModel.togglePlayPause()
        }
        binding.ibPrevious.setOnClickListener {
            viewModel.previous()
        }
        binding.ibNext.setOnClickListener {
            viewModel.next()
        }
        binding.ibMore.setOnClickListener {
            // Playback is paused before the settings open and resumed by playIfPlayingBeforePause
            // when the dialog is dismissed.
            viewModel.pauseAfterRecordIsPlaying()
            val dialog = PlaySettingsDialog.newInstance(viewModel.getPlayConfig(), false)
            dialog.show(supportFragmentManager)
        }
        binding.ibLocation.setOnClickListener {
            currentSection?.let {
                scrollSectionToCenter(it)
            }
        }

        // onTextClicked reports whether the click changed the sentence; a true value makes the
        // next section update scroll even if the old sentence was off-screen.
        binding.tvContent.setOnTouchListener(TextTouchClickListener { offset ->
            sectionChangedByClick = viewModel.onTextClicked(offset)
        })

        binding.scrollView.setOnScrollChangeListener(IntervalScrollListener {
            verifyCurrentSectionVisibility(it)
        })
    }

    private fun verifyCurrentSectionVisibility(scrollY: Int) {
        val section = currentSection ?: return
        binding.tvContent.layout?.let { layout ->
            ensureTextDistance(layout, section)
            val sectionFirst = section.firstTop
            val sectionLast = section.lastBottom
            // Bottom of the visible area in text coordinates. Example: height 1000, scrollY 400
            // and padding 20 on top and bottom give last = 1360. A section spanning 500..800 is
            // fully visible, while one spanning 1300..1400 is not.
            val last = binding.scrollView.height + scrollY - binding.scrollView.paddingBottom - binding.scrollView.paddingTop
            val result = sectionFirst >= scrollY && sectionLast <= last
            currentPositionCompleteVisible = result
            Log.i("sck220", "verifyCurrentSectionVisibility: $result")
            setLocationBtn()
        }
    }

    private fun setLocationBtn() {
        // The button is enabled only when the sentence is not fully visible, since only then is
        // there somewhere to jump to.
        binding.ibLocation.isEnabled = !currentPositionCompleteVisible
        binding.ibLocation.imageTintList = if(currentPositionCompleteVisible){
            ColorStateList.valueOf(resources.getColor(R.color.blackTintDisabled))
        }else{
            ColorStateList.valueOf(resources.getColor(R.color.blackTint))
        }
    }

    /**
     * Receives the configuration chosen in the play-settings dialog and passes it on to the view
     * model.
     */
    override fun onUpdatePlayConfig(playConfig: PlayConfig) {
        viewModel.onUpdatePlayConfig(playConfig)
    }

    override fun onDialogFragmentDismiss(dialog: DialogFragment) {
        // Only a PlaySettingsDialog dismissal resumes playback; dismissing any other dialog, such
        // as the record dialog, changes nothing here.
        when (dialog) {
            is PlaySettingsDialog -> {
                viewModel.playIfPlayingBeforePause()
            }
        }
    }
}
