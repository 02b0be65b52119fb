/*
 * Registers an app-wide Coil ImageLoader at startup through androidx.startup. create passes the
 * context to initCoil, which installs a builder lambda with Coil.setImageLoader. The resulting
 * loader gives 25% of available app memory to its memory cache, crossfades by default, and adds
 * decoders for GIFs, SVGs and video frames. dependencies returns an empty list, so no other
 * initializer has to run first.
 */
package com.prilania.imageloader

import android.content.Context
import android.os.Build
import androidx.startup.Initializer
import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.decode.VideoFrameDecoder
import coil.fetch.VideoFrameFileFetcher
import coil.fetch.VideoFrameUriFetcher

class ImageLoaderInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        initCoil(context)
    }

    private fun initCoil(context: Context) {
        Coil.setImageLoader {
            ImageLoader.Builder(context)
                //设置内存缓存为app内存的25%
                .availableMemoryPercentage(0.25)
                //设置默认开启淡入动画
                .crossfade(true)
                .componentRegistry {
                    //支持GIF
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // On API 28 (P) and above, GIFs are decoded with ImageDecoderDecoder.
                        // Older versions use GifDecoder instead.
                        add(ImageDecoderDecoder(context, true))
                    } else {
                        add(GifDecoder(true))
                    }
                    //支持SVG
                    add(SvgDecoder(context))

                    //支持视频截帧
                    add(VideoFrameFileFetcher(context))
                    // The two fetchers cover video given as a File or as a Uri. VideoFrameDecoder
                    // then turns the video into a frame image.
                    add(VideoFrameUriFetcher(context))
                    add(VideoFrameDecoder(context))
                }
                .build()
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
