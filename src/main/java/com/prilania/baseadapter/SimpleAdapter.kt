/*
 * getItemCount and getItemViewType both read showEmpty, so the empty row appears or goes as the
 * list changes between notifications. Create and bind branch on that type, giving the empty row to
 * the ExtraItem and every other row to the subclass's inflate and bind.
 */
package com.prilania.baseadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Adapter of one row type over data, which it holds, not a copy: change the list, then notify.
 * While data is empty and an empty view is set, that one row shows instead.
 */
abstract class SimpleAdapter<T, VB : ViewBinding>(val data: List<T>) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    private var emptyView: ExtraItem<*>? = null

    private var onItemClickListener: ((BaseViewHolder<VB>, T, Int) -> Unit)? = null

    abstract fun getLayoutViewBinding(parent: ViewGroup): VB

    abstract fun bindData(viewHolder: BaseViewHolder<VB>, item: T, position: Int)

    fun getItem(position: Int): T = data[position]

    fun setEmptyView(item: ExtraItem<*>) {
        emptyView = item
    }

    fun setOnItemClickListener(listener: (BaseViewHolder<VB>, T, Int) -> Unit) {
        onItemClickListener = listener
    }

    /**
     * Without an empty view, an empty list shows no rows. With one, the count is 1 and position 0
     * is the empty row.
     */
    private val showEmpty get() = data.isEmpty() && emptyView != null

    override fun getItemCount(): Int = if (showEmpty) 1 else data.size

    override fun getItemViewType(position: Int): Int = if (showEmpty) TYPE_EMPTY else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        if (viewType == TYPE_EMPTY) BaseViewHolder(emptyView!!.getLayoutViewBinding(parent))
        else BaseViewHolder(getLayoutViewBinding(parent))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (getItemViewType(position) == TYPE_EMPTY) {
            (emptyView as ExtraItem<ViewBinding>).onBindView(holder.binding)
            return
        }
        val itemHolder = holder as BaseViewHolder<VB>
        val item = data[position]
        bindData(itemHolder, item, position)
        holder.itemView.setOnClickListener {
            // The position is read at click time, so a row moved since binding reports its new
            // position and item. NO_POSITION, for a row being removed, is ignored.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) onItemClickListener?.invoke(itemHolder, data[current], current)
        }
    }

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_EMPTY = 1
    }
}
