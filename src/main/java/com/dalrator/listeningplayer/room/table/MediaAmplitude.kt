/*
 * Stores one media's float amplitudes as comma-separated text across up to seven columns.
 * fromFloatList encodes a list into a row, and the data getter decodes it by concatenating the
 * columns in order, so values return in their original order rounded to four decimals.
 */
package com.dalrator.listeningplayer.room.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Locale

@Entity
data class MediaAmplitude(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val mediaId: Long,
    val data0: String? = null,
    val data1: String? = null,
    val data2: String? = null,
    val data3: String? = null,
    val data4: String? = null,
    val data5: String? = null,
    val data6: String? = null,
){
    /**
     * Null or empty columns add nothing, so a short list kept only in data0 decodes like a split
     * one.
     */
    val data: List<Float> get() {
        val list = mutableListOf<Float>()
        list.addAll(string2FloatList(data0))
        list.addAll(string2FloatList(data1))
        list.addAll(string2FloatList(data2))
        list.addAll(string2FloatList(data3))
        list.addAll(string2FloatList(data4))
        list.addAll(string2FloatList(data5))
        list.addAll(string2FloatList(data6))
        return list
    }
    companion object{
        private const val max_length_for_one_data = 300
        private const val separator = ","
        // Long data is split evenly across the seven columns, the last one taking the remainder
        fun fromFloatList(mediaId: Long, data: List<Float>): MediaAmplitude {
            // Up to 300 values fit in data0 alone, leaving the other six columns null.
            if (data.size <= max_length_for_one_data)
                return MediaAmplitude(0L, mediaId, floatList2String(data))

            // For 703 values perLength is 100: six columns take 100 each and data6 takes 103.
            val perLength = data.size / 7
            return MediaAmplitude(0L, mediaId,
                floatList2String(data.subList(0, perLength)),
                floatList2String(data.subList(perLength, perLength * 2)),
                floatList2String(data.subList(perLength * 2, perLength * 3)),
                floatList2String(data.subList(perLength * 3, perLength * 4)),
                floatList2String(data.subList(perLength * 4, perLength * 5)),
                floatList2String(data.subList(perLength * 5, perLength * 6)),
                floatList2String(data.subList(perLength * 6, data.size)),
            )
        }
        /**
         * Locale.US keeps the decimal point a dot, so it never collides with the comma separator
         * and toFloat can parse it back.
         */
        private fun floatList2String(data: List<Float>): String{
            return data.toList()
                .joinToString(separator) { String.format(Locale.US, "%.4f", it) }
        }
        private fun string2FloatList(str: String?): List<Float>{
            // An empty stored string, from an empty list, holds no values.
            return str?.takeIf { it.isNotEmpty() }?.split(separator)
                ?.map {
                    it.toFloat()
                } ?: emptyList()
        }
    }
}
