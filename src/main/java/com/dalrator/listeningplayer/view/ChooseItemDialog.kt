/*
 * Bottom-anchored dialog that shows a list of strings as a vertical wheel and reports the index of
 * the item left in the highlighted slot. newInstance packs the title, optional current value and
 * items into arguments, which setData reads to pad the list, pick the starting highlighted row and
 * scroll there. Scrolling to rest or tapping a row moves the highlight through onSelectedChanged,
 * which keeps centerPosition and the two rebound rows in step. Confirm hands centerPosition minus
 * the two leading blanks to whichever host, activity or parent fragment, was found in onAttach.
 */
package com.dalrator.listeningplayer.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.prilania.architecture.dialog.BaseDialogFragment
import com.prilania.baseadapter.BaseViewHolder
import com.prilania.baseadapter.ItemDelegate
import com.prilania.baseadapter.WrappedAdapter
import com.prilania.tools.safeBundleExtra
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.databinding.DialogChooseItemBinding
import com.dalrator.listeningplayer.databinding.ItemChooseBinding
import com.dalrator.listeningplayer.databinding.ItemHeight30Binding
import java.io.Serializable

class ChooseItemDialog : BaseDialogFragment<DialogChooseItemBinding>() {

    companion object {
        private const val SPACE_ITEM = ""

        fun newInstance(title: String, current: String? = null, items: List<String>): ChooseItemDialog {
            return ChooseItemDialog().apply {
                arguments = Bundle().also {
                    it.putString("title", title)
                    it.putString("current", current)
                    // The items list is stored through a cast to Serializable, so the list passed
                    // in has to be Serializable at runtime or the cast throws.
                    it.putSerializable("items", items as Serializable)
                }
            }
        }
    }

    private val title: String by safeBundleExtra("title")
    private val current: String? by safeBundleExtra("current")
    private val items: List<String> by safeBundleExtra("items")
    /**
     * Set in onAttach; it stays null when neither host implements the interface, and confirming
     * then only closes the dialog.
     */
    private var onConfirmSelected: OnConfirmSelected? = null
    private lateinit var adapter: ChooseItemAdapter
    /**
     * Adapter position of the highlighted row, counted in the padded list rather than in items.
     */
    private var centerPosition = 0
    private val linearSnapHelper: LinearSnapHelper by lazy {
        LinearSnapHelper()
    }
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireActivity())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first, so if both it and the parent fragment implement
        // OnConfirmSelected, the activity gets the result.
        onConfirmSelected = if (context is OnConfirmSelected) context else if (parentFragment is OnConfirmSelected) parentFragment as OnConfirmSelected else null
    }

    override fun widthRatio(): Float {
        return 1f
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun windowAnimations(): Int {
        return R.style.bottomSheet_animation
    }

    override fun setData(savedInstanceState: Bundle?) {
        binding.tvTitle.text = title
        // Two blank items on each side so the first and last real items can reach the center
        val list = arrayListOf("", "", *items.toTypedArray(), "", "")
        // If current is null or absent, the first real item (list position 2) starts in the
        // middle, as the list shows it unscrolled.
        centerPosition = list.indexOf(current).coerceAtLeast(2)
        adapter = ChooseItemAdapter(list)
        binding.rvItems.adapter = adapter
        binding.rvItems.layoutManager = layoutManager
        linearSnapHelper.attachToRecyclerView(binding.rvItems)
        // Posting waits until the RecyclerView has been laid out. Scrolling to centerPosition - 2
        // at offset 0 puts the row two above the highlighted one at the top, which leaves the
        // highlight third from the top.
        binding.rvItems.post {
            layoutManager.scrollToPositionWithOffset(centerPosition - 2, 0)
        }
    }

    override fun setListeners() {
        binding.rvItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling stops, the row the snap helper settled on becomes the
                    // highlighted one.
                    linearSnapHelper.findSnapView(recyclerView.layoutManager)?.let {
                        onSelectedChanged(centerPosition, recyclerView.getChildAdapterPosition(it))
                    }
                }
            }
        })
        adapter.setOnItemClickListener { holder, bean, position ->
            if (position != centerPosition) {
                linearSnapHelper.calculateDistanceToFinalSnap(layoutManager, holder.binding.root)
                    ?.let {
                        binding.rvItems.smoothScrollBy(it[0], it[1])
                    }
                onSelectedChanged(centerPosition, position)
            }
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // Subtracting the two leading blanks turns the padded position back into an index into
            // items: with items [A, B, C] and B highlighted at position 3, confirmSelected
            // receives 1.
            onConfirmSelected?.confirmSelected(centerPosition - 2)
            dismiss()
        }
    }

    private fun onSelectedChanged(oldPosition: Int, newPosition: Int) {
        if (oldPosition != newPosition) {
            centerPosition = newPosition
            // Both rows are rebound so the old one turns gray and the new one takes the highlight
            // color.
            adapter.notifyItemChanged(oldPosition)
            adapter.notifyItemChanged(centerPosition)
        }
    }

    /**
     * Each row picks its delegate by whether it equals SPACE_ITEM: matching rows get the spacer
     * layout, and every other row gets the text layout.
     */
    private inner class ChooseItemAdapter(items: List<String>) : WrappedAdapter<String>(items) {
        init {
            addItemDelegate(object : ItemDelegate<String, ItemChooseBinding>() {
                override fun getLayoutViewBinding(parent: ViewGroup): ItemChooseBinding {
                    return ItemChooseBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                }

                override fun apply(item: String, position: Int): Boolean {
                    return item != SPACE_ITEM
                }

                override fun bindData(holder: BaseViewHolder<ItemChooseBinding>, bean: String, position: Int) {
                    val normal = Color.parseColor("#cfcfcf")
                    val select = ContextCompat.getColor(holder.binding.root.context, R.color.blue)
                    holder.binding.tvItem.text = bean
                    // The color comes from comparing the row's position with centerPosition at
                    // bind time, which is why onSelectedChanged must rebind both rows.
                    holder.binding.tvItem.setTextColor(if (position == centerPosition) select else normal)
                }
            })
            addItemDelegate(object : ItemDelegate<String, ItemHeight30Binding>() {
                override fun getLayoutViewBinding(parent: ViewGroup): ItemHeight30Binding {
                    return ItemHeight30Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                }

                override fun apply(item: String, position: Int): Boolean {
                    return item == SPACE_ITEM
                }

                override fun bindData(holder: BaseViewHolder<ItemHeight30Binding>, bean: String, position: Int) {

                }
            })
        }
    }

    interface OnConfirmSelected {
        fun confirmSelected(position: Int)
    }
}
