/*
 * Binds a list of MediaItem records to inflated item rows and sends row taps to the caller through
 * nullable callbacks. The editMode flag decides both how each row looks and what a tap does. In
 * edit mode the check icon shows, swiping is turned off and taps toggle selection. Outside edit
 * mode, taps open folders or report the media item.
 */
package com.dalrator.listeningplayer.view

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.prilania.baseadapter.BaseViewHolder
import com.prilania.baseadapter.SimpleAdapter
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.databinding.ItemMediaBinding
import com.dalrator.listeningplayer.room.table.MediaItem

class MediaListAdapter(
    medias : MutableList<MediaItem>,
    editModeValue : Boolean = false
) : SimpleAdapter<MediaItem, ItemMediaBinding>(medias) {

    /**
     * Setting this rebinds every row through notifyDataSetChanged, so check icons and swipe state
     * change together; it does not clear the items' selected flags.
     */
    var editMode: Boolean = editModeValue
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onMediaItemClickCallback : ((MediaItem) -> Unit)? = null
    var onMediaItemRenameAction : ((Int, MediaItem) -> Unit)? = null
    var onMediaItemDeleteAction : ((Int, MediaItem) -> Unit)? = null
    /**
     * Receives the number of selected items in the whole list after each toggle.
     */
    var onSelectedChangedCallback : ((selCount : Int) -> Unit)? = null
    var onOpenFolderAction: ((item: MediaItem) -> Unit)? =null


    override fun getLayoutViewBinding(parent: ViewGroup): ItemMediaBinding {
        return ItemMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindData(viewHolder: BaseViewHolder<ItemMediaBinding>, item: MediaItem, position: Int) {
        val binding = viewHolder.binding


        //选择样式
        binding.ivCheck.visibility = if(editMode) View.VISIBLE else View.GONE
        binding.ivCheck.setImageResource(if (item.selected) R.drawable.ic_checked else R.drawable.ic_unchecked)

        // 禁用滑动
        binding.smView.setSwipeEnable(!editMode)

        // Folder is checked before video, so a folder never gets the video mark; anything that is
        // neither gets the audio mark.
        binding.ivMark.setImageResource(
            if (item.isFolder) R.drawable.ic_folder_mark
            else if(item.isVideo()) R.drawable.ic_video_mark
            else R.drawable.ic_audio_mark
        )
        // A null tint leaves the folder drawable in its own colors, while both media marks are
        // tinted blue.
        binding.ivMark.imageTintList  = if (item.isFolder) null
        else ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.blue))
        binding.tvName.text = item.displayedName

        // The position is read when the tap happens, not when the row is bound, so rows that moved
        // since binding still resolve to their current item.
        binding.clMedia.setOnClickListener {
            handleItemClicked(viewHolder.adapterPosition, getItem(viewHolder.adapterPosition))
        }

        binding.tvRename.setOnClickListener {
            val adapterPosition = viewHolder.adapterPosition
            onMediaItemRenameAction?.invoke(adapterPosition, getItem(adapterPosition))
        }

        binding.tvDelete.setOnClickListener {
            val adapterPosition = viewHolder.adapterPosition
            onMediaItemDeleteAction?.invoke(adapterPosition, getItem(adapterPosition))
        }
    }

    private fun handleItemClicked(position: Int, item : MediaItem) {
        // Edit mode is checked first, so tapping a folder in edit mode selects it instead of
        // opening it.
        if (editMode) {
            item.selected = !item.selected
            notifyItemChanged(position)
            // Counts across all data, not only visible rows; for example, two selected items give
            // 2.
            onSelectedChangedCallback?.invoke(data.count { it.selected })
        } else if(item.isFolder) {
            onOpenFolderAction?.invoke(item)// Open folder
        } else {
            onMediaItemClickCallback?.invoke(item)
        }
    }
}
