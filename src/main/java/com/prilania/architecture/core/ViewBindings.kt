/*
 * Walks up a page's generic superclasses until a type argument is a ViewBinding class, then calls
 * that class's static inflate(LayoutInflater) by reflection.
 */
package com.prilania.architecture.core

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding class that the page's class gives its base as a type argument.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBindingOf(page: Any, inflater: LayoutInflater): VB {
    var type: java.lang.reflect.Type? = page.javaClass.genericSuperclass
    while (type != null) {
        if (type is ParameterizedType) {
            type.actualTypeArguments.forEach { arg ->
                if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) {
                    // The first matching argument wins; inflate is static, so the receiver passed
                    // to invoke is null.
                    return arg.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
                }
            }
        }
        type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
    }
    // Reached when the climb hits Object, whose generic superclass is null, without finding a
    // binding argument.
    error("${page.javaClass.name} names no ViewBinding class")
}
