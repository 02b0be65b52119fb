/*
 * Row holder that keeps its ViewBinding; the binding's root becomes itemView.
 */
package com.prilania.baseadapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
