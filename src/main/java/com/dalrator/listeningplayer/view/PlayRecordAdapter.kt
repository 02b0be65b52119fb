/*
 * Binds each PlayRecord to one inflated row: its displayed name and time as text, and a mark icon
 * chosen by whether the record is a video.
 */
package com.dalrator.listeningplayer.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.prilania.baseadapter.BaseViewHolder
import com.prilania.baseadapter.SimpleAdapter
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.databinding.ItemPlayRecordBinding
import com.dalrator.listeningplayer.room.table.PlayRecord

/**
 * 播放记录adapter
 */
class PlayRecordAdapter(items: List<PlayRecord>) :
    SimpleAdapter<PlayRecord, ItemPlayRecordBinding>(items) {

    override fun getLayoutViewBinding(parent: ViewGroup): ItemPlayRecordBinding {
        return ItemPlayRecordBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    }

    override fun bindData(
        viewHolder: BaseViewHolder<ItemPlayRecordBinding>,
        item: PlayRecord,
        position: Int
    ) {
        viewHolder.binding.apply {
            tvName.text = item.displayedName
            // Any record that is not a video gets the audio mark.
            ivMark.setImageResource(if (item.isVideo) R.drawable.ic_video_mark else R.drawable.ic_audio_mark)
            tvTime.text = item.displayedTime
        }
    }
}
