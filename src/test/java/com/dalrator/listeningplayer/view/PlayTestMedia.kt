package com.dalrator.listeningplayer.view

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import com.dalrator.listeningplayer.repository.MediaRepository
import com.dalrator.listeningplayer.room.appDatabase
import com.dalrator.listeningplayer.room.table.MediaItem
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sin
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's database, emptied: it outlives a test in the same sandbox. */
fun clearDatabase() = runBlocking(kotlinx.coroutines.Dispatchers.IO) { appDatabase.clearAllTables() }

/** Three seconds of 8 kHz mono 16-bit PCM with three subtitle lines, imported as the app imports media of the given type. */
fun importTestMedia(mimeType: String = "audio/wav"): Long = runBlocking {
    val app = RuntimeEnvironment.getApplication()
    // 24000 samples at 8000 Hz are 3 s, matching the 3000 ms duration and the srt's three
    // one-second lines.
    val samples = 24000
    val wav = File(app.cacheDir, "lesson.wav").apply {
        // A 44-byte header plus 2 bytes a sample, 48044 bytes in all.
        val buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size is the file less 8 bytes: 36 + 48000.
        buffer.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        // PCM format 1, one channel, 8000 Hz, byte rate 16000 (8000 × 2), block align 2, 16 bits.
        buffer.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        buffer.put("data".toByteArray()).putInt(samples * 2)
        // A sine of amplitude 8000, inside the 16-bit range.
        for (i in 0 until samples) buffer.putShort((8000 * sin(i * 0.3)).toInt().toShort())
        writeBytes(buffer.array())
    }
    val srt = File(app.cacheDir, "lesson.srt").apply {
        writeText("1\n00:00:00,000 --> 00:00:01,000\nOne\n\n2\n00:00:01,000 --> 00:00:02,000\nTwo\n\n3\n00:00:02,000 --> 00:00:03,000\nThree\n")
    }
    val repository = MediaRepository().apply {
        mediaItemDao = appDatabase.mediaItemDao()
        mediaLrcDao = appDatabase.mediaLrcDao()
        mediaAmplitudeDao = appDatabase.mediaAmplitudeDao()
    }
    val item = MediaItem(0, "NOT_LOGGED_USER_ID", wav.path, wav.name, mimeType, "wav", 3000, wav.length())
    // single() requires the import to give back exactly one id.
    repository.importByMediaItem(listOf(item), listOf(srt.path)).single()
}

/** Runs the main looper, letting time pass, until the condition holds; gives up after a minute. */
fun waitUntil(what: String, condition: () -> Boolean) {
    // The deadline is on the wall clock while looper time moves 20 ms a pass; the condition is
    // checked only after one pass.
    val end = System.currentTimeMillis() + 60_000
    do {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // The sleep lets work on other threads catch up between passes.
        Thread.sleep(10)
    } while (!condition())
}

fun openPlayer(mediaId: Long) = Robolectric.buildActivity(
    PlayActivity::class.java,
    Intent(RuntimeEnvironment.getApplication(), PlayActivity::class.java).putExtra("mediaId", mediaId)
).setup()

/** The view of the given row, once the list has laid it out. */
fun RecyclerView.row(position: Int): android.view.View {
    // The list lays rows out later, so this waits until the holder exists.
    waitUntil("row $position") { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}
