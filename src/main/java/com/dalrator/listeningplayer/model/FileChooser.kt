package com.dalrator.listeningplayer.model

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * The system file picker for audio and video, and the local file paths of what it returns.
 */
object FileChooser {
    fun createSelectAudioAndVideoIntent(): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("audio/*", "video/*"))
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

    /** One path per chosen file, several files in clipData or one in data; unreadable ones are left out. */
    fun parseToGetFilePath(context: Context, data: Intent?): List<String> {
        data ?: return emptyList()
        // clipData is used first when present. If neither clipData nor data is set, the list is
        // empty.
        val uris = data.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }
            ?: listOfNotNull(data.data)
        return uris.mapNotNull { getChooseFileResultPath(context, it) }
    }

    /**
     * A file uri is its own path. A content uri is copied under the cache dir with its display
     * name, because the media and upload code read files by path. Null if it can't be read.
     */
    fun getChooseFileResultPath(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        val resolver = context.contentResolver
        // The name comes from DISPLAY_NAME, then the uri's last path segment. With neither, the
        // uri is skipped.
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment?.substringAfterLast('/') ?: return null
        val dir = File(context.cacheDir, "chosen").apply { mkdirs() }
        // Files with the same display name share one path, so a later copy replaces the earlier
        // one.
        val file = File(dir, name)
        return try {
            // A null input stream yields null before any path is returned; any exception while
            // copying also yields null.
            resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return null
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
