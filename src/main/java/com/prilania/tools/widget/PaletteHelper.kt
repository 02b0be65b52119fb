/*
 * Extracts one accent color from a bitmap by running Palette generation in the background and
 * suspending the caller until its listener fires. Cancelling the coroutine cancels that generation
 * task, and the color is chosen from a fixed fallback order of swatches.
 */
package com.prilania.tools.widget

import android.graphics.Bitmap
import androidx.annotation.ColorInt
import androidx.palette.graphics.Palette
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object PaletteHelper {
    suspend fun getColorFromBitmap(bitmap: Bitmap, defaultColor: Int): Int =
        suspendCancellableCoroutine { continuation ->
            val task = Palette.from(bitmap).generate(object : Palette.PaletteAsyncListener {
                override fun onGenerated(palette: Palette?) {
                    if (palette == null) {
                        continuation.resume(defaultColor)
                    } else {
                        continuation.resume(_getColor(palette, defaultColor))
                    }
                }
            })
            // This needs the task returned by generate, so it is registered after generation has
            // started.
            continuation.invokeOnCancellation {
                task.cancel(true)
            }
        }

    /**
     * 按顺序尝试 Palette 的各类主题色，返回第一个不同于默认色的颜色；都取不到时返回默认色。
     */
    private fun _getColor(palette: Palette, @ColorInt defaultColor: Int): Int {
        val order = arrayOf("1", "2", "3", "4", "5", "6")
        var colorInt = defaultColor
        run loop@{
            // Indexes 0 to 5 pick light vibrant, dark vibrant, vibrant, light muted, dark muted,
            // then muted.
            order.forEachIndexed { index, _ ->
                colorInt = when (index) {
                    0 -> palette.getLightVibrantColor(defaultColor)
                    1 -> palette.getDarkVibrantColor(defaultColor)
                    2 -> palette.getVibrantColor(defaultColor)
                    3 -> palette.getLightMutedColor(defaultColor)
                    4 -> palette.getDarkMutedColor(defaultColor)
                    5 -> palette.getMutedColor(defaultColor)
                    else -> colorInt
                }

                // A getter returns the default when its swatch is missing. For example, with no
                // light vibrant swatch but a dark vibrant one, the dark vibrant color is returned.
                if (colorInt != defaultColor) {
                    return@loop
                }
            }
        }

        return colorInt
    }
}
