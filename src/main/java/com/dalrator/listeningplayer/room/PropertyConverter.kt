/*
 * Converts the list and enum fields of the entities to JSON text and back for Room, all through
 * one shared Gson instance. Each field type has a to-string and from-string pair, and the two must
 * stay symmetric so a stored value reads back as the same object.
 */
package com.dalrator.listeningplayer.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalrator.listeningplayer.room.table.Lang
import com.dalrator.listeningplayer.room.table.LrcItem
import com.dalrator.listeningplayer.room.table.PlayMode

class PropertyConverter {
    companion object {
        private val gson = Gson()
    }

    @TypeConverter
    fun stringToLrcList(value: String): List<LrcItem> {
        // The anonymous TypeToken subclass keeps the element type, so Gson builds LrcItem objects
        // rather than generic maps.
        val listType = object : TypeToken<List<LrcItem>>() {}.type
        return gson.fromJson<List<LrcItem>>(value, listType)
    }

    @TypeConverter
    fun lrcListToString(list: List<LrcItem>): String {
        return gson.toJson(list)
    }

    @TypeConverter
    fun LangEnumToString(lang: Lang): String = gson.toJson(lang)

    @TypeConverter
    fun stringToLangEnum(str: String): Lang = gson.fromJson(str, Lang::class.java)

    @TypeConverter
    fun playModeEnumToString(playMode: PlayMode): String = gson.toJson(playMode)

    @TypeConverter
    fun stringToPlayModeEnum(str: String): PlayMode = gson.fromJson(str, PlayMode::class.java)

}
