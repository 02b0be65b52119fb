/*
 * Provides Coil shortcuts: an ImageView's memory cache key, a fragment's loader reached through
 * its activity, and a suspending bitmap load from a URL.
 */
package com.prilania.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import coil.Coil
import coil.ImageLoader
import coil.memory.MemoryCache
import coil.metadata
import coil.request.ImageRequest

val ImageView.memoryCacheKey: MemoryCache.Key? get() = metadata?.memoryCacheKey

val Fragment.imageLoader: ImageLoader?
    get() = activity?.let { Coil.imageLoader(it) }

suspend fun Context.loadBitmapFromUrl(url: String, width: Int = 0, height: Int = 0): Bitmap? {
    val imageLoader = Coil.imageLoader(this)
    val request = ImageRequest.Builder(this)
        .data(url)
        .apply {
            // A size is set only when both dimensions are positive, so the default zeros leave
            // Coil's own sizing.
            if (width > 0 && height > 0) size(width, height)
        }
        .build()
    val result = imageLoader.execute(request)
    // Returns null whenever the drawable is absent or not a BitmapDrawable.
    return (result.drawable as? BitmapDrawable)?.bitmap
}
