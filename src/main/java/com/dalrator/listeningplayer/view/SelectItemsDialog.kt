/*
 * Shows a full-width dialog at the bottom of the screen with a title and a list of strings.
 * newInstance puts the title, the items and the theme flag into the arguments bundle, and the
 * safeBundleExtra delegates read them back. When the user taps a row, the choice goes first to an
 * OnDialogItemSelectedCallback and then to the optional lambda, and the dialog closes. If darkMode
 * is false, the dialog and its rows switch to light backgrounds and dark text.
 */
package com.dalrator.listeningplayer.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.prilania.architecture.dialog.BaseDialogFragment
import com.prilania.baseadapter.BaseViewHolder
import com.prilania.baseadapter.SimpleAdapter
import com.prilania.tools.safeBundleExtra
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.databinding.DialogItemSelectorBinding
import com.dalrator.listeningplayer.databinding.ItemOneBinding
import java.io.Serializable

class SelectItemsDialog : BaseDialogFragment<DialogItemSelectorBinding>() {

    companion object {
        /**
         * The cast is checked only at runtime, so a list that is not Serializable throws here;
         * darkMode defaults to true.
         */
        fun newInstance(title: String, items: List<String>, darkMode: Boolean = true) =
            SelectItemsDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putSerializable("items", items as Serializable)
                    putBoolean("darkMode", darkMode)
                }
            }
    }

    private var onItemSelectedCallback: OnDialogItemSelectedCallback? = null
    private val title: String by safeBundleExtra("title")
    private val items: List<String> by safeBundleExtra("items")
    private val darkMode: Boolean by safeBundleExtra("darkMode")
    /**
     * This lambda is a plain property and is not stored in the arguments, so it is not restored
     * when the system recreates the fragment, while the callback found in onAttach is.
     */
    var onItemSelectedAction: ((content: String, position: Int) -> Unit)? = null

    fun interface OnDialogItemSelectedCallback {
        fun onDialogItemSelected(dialogFragment: DialogFragment, item: String, position: Int)
    }

    override fun windowAnimations() = R.style.bottomSheet_animation

    override fun gravity() = Gravity.BOTTOM

    override fun widthRatio() = 1f

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the callback is preferred over the host activity; if
        // neither implements it, only the lambda can report the choice.
        onItemSelectedCallback =
            (parentFragment as? OnDialogItemSelectedCallback) ?: (context as? OnDialogItemSelectedCallback)
    }

    override fun setData(savedInstanceState: Bundle?) {
        // 标题
        binding.tvTitle.text = title
        // 内容
        binding.rvItems.adapter = SelectItemAdapter(items).apply {
            // The item and its adapter position are passed first to the callback, then to the
            // lambda, and then the dialog closes.
            setOnItemClickListener { _, item, position ->
                onItemSelectedCallback?.onDialogItemSelected(this@SelectItemsDialog, item, position)
                onItemSelectedAction?.invoke(item, position)
                dismiss()
            }
        }
        // 间隔线
        binding.rvItems.takeIf { it.itemDecorationCount == 0 }?.addItemDecoration(SelectItemDecoration())

        // 主题（黑-默认，白）
        if (!darkMode) {
            binding.divider.setBackgroundColor(Color.parseColor("#cfcfcf"))
            binding.clItems.setBackgroundResource(R.drawable.bg_white_r10)
            // In light mode the list background is grey, while bindData makes each row white, so
            // the 1px gaps from SelectItemDecoration show as grey divider lines.
            binding.rvItems.setBackgroundColor(Color.parseColor("#cfcfcf"))
            binding.tvCancel.setBackgroundResource(R.drawable.bg_white_r10)
            binding.tvTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.textblackColor))
            binding.tvCancel.setTextColor(ContextCompat.getColor(requireActivity(), R.color.textblackColor))
        }
    }

    override fun setListeners() {
        // 取消
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * An inner class, so bindData can read the dialog's darkMode.
     */
    private inner class SelectItemAdapter(list: List<String>) :
        SimpleAdapter<String, ItemOneBinding>(list) {
        override fun getLayoutViewBinding(parent: ViewGroup) = ItemOneBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        override fun bindData(
            viewHolder: BaseViewHolder<ItemOneBinding>, item: String, position: Int
        ) = viewHolder.binding.run {
            tvItem.text = item
            // Only light mode changes the row colours; dark mode keeps the item layout's own
            // colours.
            if (!darkMode) {
                root.setBackgroundColor(Color.WHITE)
                tvItem.setTextColor(ContextCompat.getColor(root.context, R.color.textblackColor))
            }
        }
    }

    private class SelectItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Every row except the last gets a 1px bottom gap. With 4 items, positions 0 to 2 get
            // one and position 3 does not. If there is no adapter, the count is 0, so positions
            // are compared with -1.
            if (parent.getChildAdapterPosition(view) != (parent.adapter?.itemCount ?: 0) - 1) {
                outRect.bottom = 1
            }
        }
    }
}
