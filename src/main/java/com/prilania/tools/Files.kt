package com.prilania.tools

import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.InputStream

/**
 * Writes the bytes to the file, replacing it, and returns its absolute path.
 */
fun ByteArray.saveTo(file: File): String {
    // Creates missing parent directories. An existing file is overwritten.
    file.parentFile?.mkdirs()
    file.writeBytes(this)
    return file.absolutePath
}

fun File.toByteArray(): ByteArray = readBytes()

/**
 * Copies the stream into the file, replacing it, and closes the stream.
 */
fun InputStream.writeToLocal(file: File): File {
    file.parentFile?.mkdirs()
    // Both streams are closed, on failure too, so the caller can't read the input afterwards.
    use { input -> file.outputStream().use { input.copyTo(it) } }
    return file
}

/**
 * A content uri from the FileProvider that the app's manifest declares, which other apps may be
 * granted to read.
 */
fun File.toUri(): Uri = FileProvider.getUriForFile(application, fileProviderAuthority, this)

/**
 * Found once, by exact class name. A provider declared as a FileProvider subclass does not match,
 * and the first toUri throws IllegalStateException.
 */
private val fileProviderAuthority: String by lazy {
    application.packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers
        ?.firstOrNull { it.name == FileProvider::class.java.name }?.authority
        ?: error("The manifest declares no ${FileProvider::class.java.name}")
}
