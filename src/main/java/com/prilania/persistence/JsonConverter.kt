/*
 * Declares object-to-JSON conversion and back, with the target class given for parsing.
 */
package com.prilania.persistence

interface JsonConverter {

    fun obj2JsonStr(obj: Any): String

    fun <T> jsonStr2Obj(clazz: Class<T>, str: String): T

}
