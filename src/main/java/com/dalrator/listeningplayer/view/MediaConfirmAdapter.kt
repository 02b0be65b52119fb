/*
 * Binds each MediaItem to a confirmation row. The row shows the item's displayed name and a video
 * or audio mark. Items that are not legal are drawn in a fixed muted color, and their reason text
 * is shown.
 */
package com.dalrator.listeningplayer.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.prilania.baseadapter.BaseViewHolder
import com.prilania.baseadapter.SimpleAdapter
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.databinding.ItemMediaConfirmBinding
import com.dalrator.listeningplayer.room.table.MediaItem

class MediaConfirmAdapter(items: List<MediaItem>) : SimpleAdapter<MediaItem, ItemMediaConfirmBinding>(items) {

    override fun getLayoutViewBinding(parent: ViewGroup): ItemMediaConfirmBinding {
        return ItemMediaConfirmBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindData(viewHolder: BaseViewHolder<ItemMediaConfirmBinding>, item: MediaItem, position: Int) {
        viewHolder.binding.run {
            tvName.text = item.displayedName
            // isVideo() picks the video mark; every other item gets the audio mark.
            ivMark.setImageResource(if (item.isVideo()) R.drawable.ic_video_mark else R.drawable.ic_audio_mark)
            // The icon tint and the name color below follow the same rule. Legal items use the
            // textblackColor resource, and all others use the hard-coded literal. A change to one
            // should be made to both.
            ivMark.imageTintList = if (item.isLegal) ColorStateList.valueOf(ContextCompat.getColor(root.context, R.color.textblackColor)) else ColorStateList.valueOf(Color.parseColor("#ff999999"))
            tvName.setTextColor(if (item.isLegal) ContextCompat.getColor(root.context, R.color.textblackColor) else Color.parseColor("#ff999999"))
            // The reason is only visible for items that are not legal, although its text is set
            // for every row.
            tvReason.visibility = if (item.isLegal) View.GONE else View.VISIBLE
            tvReason.text = item.reason
        }
    }
}
