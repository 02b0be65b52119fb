/*
 * Shows subtitle lines in a RecyclerView and highlights the line at currentPosition, which the
 * host moves through updatePosition as playback advances. When dictationFlag is set, lines before,
 * at and after that position get different text colors. Long-pressing a line, only when isLocal is
 * true, switches every row into edit mode, where check marks build up selectedPositions and the
 * host is told the count and whether the lines can be merged. The RecyclerView is captured when
 * rows are inflated and is then used to report to the host whenever the current line enters or
 * leaves full view.
 */
package com.dalrator.listeningplayer.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilania.baseadapter.BaseViewHolder
import com.prilania.baseadapter.SimpleAdapter
import com.prilania.tools.getApplication
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.databinding.ItemLrcBinding
import com.dalrator.listeningplayer.room.table.LrcItem

class LrcAdapter(
    private val lrcList: List<LrcItem>,
    private var dictationFlag: Boolean,
    private val isLocal: Boolean
) : SimpleAdapter<LrcItem, ItemLrcBinding>(lrcList) {

    var onSubtitleItemClicked: ((LrcItem, Int) -> Unit)? = null
    var toChangeLrcContent: ((LrcItem) -> Unit)? = null

    var onSelectedChangedCallback: ((Int, Boolean) -> Unit)? = null
    var onCurrentPositionVisibleChangedCallback: ((Boolean) -> Unit)? = null
    var editModeCallback: (() -> Unit)? = null
    var editMode = false

    private var currentPositionIsVisible = true
    private var currentPosition = 0
    private var recyclerView: RecyclerView? = null
    /**
     * Holds the positions of checked rows as they were when each row was bound; canMerge sorts it
     * in place.
     */
    private val selectedPositions by lazy { mutableListOf<Int>() }

    /**
     * Clears the selected flag on every item as well as the position list, so the check marks and
     * the merge state start over, then redraws all rows without edit controls.
     */
    fun resetEditMode() {
        editMode = false
        data.forEach { it.selected = false }
        selectedPositions.clear()
        notifyDataSetChanged()
    }

    private val textColorWhite by lazy {
        ContextCompat.getColor(getApplication(), R.color.white)
    }

    private val textColorPurple by lazy {
        ContextCompat.getColor(getApplication(), R.color.purple)
    }

    private val textColorBlue by lazy {
        ContextCompat.getColor(getApplication(), R.color.blue)
    }

    override fun getLayoutViewBinding(parent: ViewGroup): ItemLrcBinding {
        // Kept for the visibility check; until a row has been inflated, currentIsVisible returns
        // false.
        recyclerView = parent as? RecyclerView
        return ItemLrcBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindData(viewHolder: BaseViewHolder<ItemLrcBinding>, item: LrcItem, position: Int) {
        with(viewHolder.binding) {
            gEdit.visibility = if (editMode) View.VISIBLE else View.GONE
            if (editMode) {
                ivVoice.visibility = View.GONE
            } else {
                ivVoice.visibility = if (position == currentPosition) View.VISIBLE else View.INVISIBLE
            }

            tvSubtitle.text = item.text
            tvSubtitle.setTextColor(getTextColor(position))
            tvSubtitle.setBackgroundResource(
                if (position == currentPosition) R.drawable.bg_lrc_selected
                else R.drawable.bg_lrc_normal
            )
            tvSubtitle.setOnClickListener {
                if (editMode) {
                    // In edit mode, tapping the text toggles the check mark through the same
                    // handler.
                    ivCheck.performClick()
                } else {
                    // The adapter position is read at click time, so the index still holds after
                    // rows move.
                    val currentPos = viewHolder.adapterPosition
                    onSubtitleItemClicked?.invoke(getItem(currentPos), currentPos)
                }
            }
            tvSubtitle.setOnLongClickListener {
                if (isLocal) {
                    editMode = true
                    // Every row's edit controls and voice icon change, so every row is rebound.
                    notifyDataSetChanged()
                    editModeCallback?.invoke()
                    return@setOnLongClickListener true
                }
                return@setOnLongClickListener false
            }
            ivCheck.setImageResource(if (item.selected) R.drawable.ic_checked else R.drawable.ic_unchecked)
            ivCheck.setOnClickListener {
                item.selected = !item.selected
                if (item.selected) {
                    // Uses the position captured at bind time, not the live adapter position.
                    selectedPositions.add(position)
                } else {
                    selectedPositions.remove(position)
                }

                notifyItemChanged(viewHolder.adapterPosition)

                // Passes the selection count and whether the selected lines can be merged.
                onSelectedChangedCallback?.invoke(selectedPositions.size, canMerge())
            }
            tvChange.setOnClickListener {
                toChangeLrcContent?.invoke(getItem(viewHolder.adapterPosition))
            }
        }
    }

    private fun canMerge(): Boolean {
        if (selectedPositions.size < 2) {
            return false
        }

        // Sorting lets the loop compare only neighbours.
        selectedPositions.sort()
        // Selected lines can only be merged when they are consecutive
        repeat(selectedPositions.size) {
            // The first index has no predecessor, so getOrNull returns null and it is skipped.
            // Example: 5, 3, 4 sorts to 3, 4, 5 with gaps of 1, which gives true; 2, 4 has a gap
            // of 2, which gives false.
            if (selectedPositions.getOrNull(it - 1)?.let { s -> selectedPositions[it] - s > 1 } == true) {
                return false
            }
        }
        return true
    }

    private fun getTextColor(position: Int): Int {
        return when {
            // Example with currentPosition 4: row 2 is white, row 4 purple and row 6 blue; outside
            // dictation mode every row is white.
            dictationFlag && position < currentPosition -> textColorWhite
            dictationFlag && position == currentPosition -> textColorPurple
            dictationFlag && position > currentPosition -> textColorBlue
            !dictationFlag && position == currentPosition -> textColorWhite
            else -> textColorWhite
        }
    }

    fun updatePosition(position: Int) {
        if (currentPosition != position) {
            if (dictationFlag) {
                // In dictation mode the color of every row depends on currentPosition, so all rows
                // are redrawn.
                currentPosition = position
                this.notifyDataSetChanged()
            } else {
                val oldSelectedPosition = currentPosition
                currentPosition = position
                // Otherwise only the old and new rows change background and voice icon.
                notifyItemChanged(oldSelectedPosition)
                notifyItemChanged(currentPosition)
            }
        }
    }

    fun setDictationFlag(value: Boolean) {
        if (dictationFlag != value) {
            dictationFlag = value
            this.notifyDataSetChanged()
        }
    }

    override fun onViewAttachedToWindow(viewHolder: BaseViewHolder<*>) {
        super.onViewAttachedToWindow(viewHolder)
        checkCurrentPositionVisibility()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<*>) {
        super.onViewDetachedFromWindow(holder)
        checkCurrentPositionVisibility()
    }

    private fun checkCurrentPositionVisibility() {
        val currentIsVisible = currentIsVisible()
        // The stored value starts as true, so the first report arrives only once the current line
        // stops being fully visible.
        if (currentIsVisible != currentPositionIsVisible) {
            // 当前位置可见性发生变化的时候需要通知外部
            onCurrentPositionVisibleChangedCallback?.invoke(currentIsVisible)
            currentPositionIsVisible = currentIsVisible
        }
    }

    fun updateLrcContent(lrcItem: LrcItem) {
        // Finds the row by equality with the given item.
        notifyItemChanged(data.indexOf(lrcItem))
    }

    private fun currentIsVisible(): Boolean {
        return (recyclerView?.layoutManager as? LinearLayoutManager)?.let {
            val firstCompletelyVisibleItemPosition = it.findFirstCompletelyVisibleItemPosition()
            val lastCompletelyVisibleItemPosition = it.findLastCompletelyVisibleItemPosition()

            // Only fully visible rows count, so a partly clipped current line is reported as not
            // visible.
            return firstCompletelyVisibleItemPosition <= currentPosition && currentPosition <= lastCompletelyVisibleItemPosition
        } ?: false
    }

}
