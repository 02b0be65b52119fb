/*
 * Implements JsonConverter with one Gson instance per converter, used for both directions.
 */
package com.prilania.persistence

import com.google.gson.Gson

class DefaultJsonConverter : JsonConverter {

    private val gson = Gson()

    override fun obj2JsonStr(obj: Any): String {
        return gson.toJson(obj)
    }

    override fun <T> jsonStr2Obj(clazz: Class<T>, str: String): T {
        return gson.fromJson(str, clazz)
    }

}
