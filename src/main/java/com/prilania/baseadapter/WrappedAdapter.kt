/*
 * Each row's view type is the index of the first delegate whose apply accepts the item, and that
 * index selects the delegate for both inflating and binding. The order of addItemDelegate calls
 * therefore sets both priority and type numbers.
 */
package com.prilania.baseadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * One row type for each delegate that accepts an item and its position; ItemDelegate draws it.
 * The first delegate added that applies wins.
 */
abstract class ItemDelegate<T, VB : ViewBinding> {
    abstract fun getLayoutViewBinding(parent: ViewGroup): VB

    abstract fun apply(item: T, position: Int): Boolean

    abstract fun bindData(holder: BaseViewHolder<VB>, bean: T, position: Int)
}

/**
 * Adapter of several row types over data, which it holds, not a copy.
 */
open class WrappedAdapter<T>(val data: List<T>) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    private val delegates = mutableListOf<ItemDelegate<T, *>>()

    private var onItemClickListener: ((BaseViewHolder<*>, T, Int) -> Unit)? = null

    fun addItemDelegate(delegate: ItemDelegate<T, *>) {
        delegates.add(delegate)
    }

    fun setOnItemClickListener(listener: (BaseViewHolder<*>, T, Int) -> Unit) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int {
        // Example: with delegates [header, text] both accepting position 0, the type is 0. An item
        // that no delegate accepts throws IllegalStateException.
        val type = delegates.indexOfFirst { it.apply(data[position], position) }
        check(type >= 0) { "No item delegate for position $position" }
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        BaseViewHolder(delegates[viewType].getLayoutViewBinding(parent))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // The type is recomputed from the current data, so each bind calls apply on the delegates
        // again.
        val delegate = delegates[getItemViewType(position)] as ItemDelegate<T, ViewBinding>
        delegate.bindData(holder as BaseViewHolder<ViewBinding>, data[position], position)
        holder.itemView.setOnClickListener {
            // The position is read at click time, and NO_POSITION is ignored.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) onItemClickListener?.invoke(holder, data[current], current)
        }
    }
}
