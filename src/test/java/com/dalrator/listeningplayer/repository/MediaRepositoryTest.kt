/*
 * Exercises MediaRepository against an in-memory Room database: SRT parsing, importing media with
 * their subtitles, and two ways an import fails. Each test starts the app's startup initializers
 * and builds the repository by hand, handing it the three DAOs. Input files are written into the
 * cache directory. The audio comes either from a generated WAV or, for the failed decode, from a
 * track registered with the media extractor shadow.
 */
package com.dalrator.listeningplayer.repository

import android.media.MediaFormat
import androidx.room.Room
import androidx.startup.InitializationProvider
import com.dalrator.listeningplayer.room.AppDatabase
import com.dalrator.listeningplayer.room.table.LrcItem
import com.dalrator.listeningplayer.room.table.MediaItem
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sin
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class MediaRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A fresh in-memory database for each test instance, closed in tearDown.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    private lateinit var repository: MediaRepository

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        repository = MediaRepository().apply {
            mediaItemDao = db.mediaItemDao()
            mediaLrcDao = db.mediaLrcDao()
            mediaAmplitudeDao = db.mediaAmplitudeDao()
        }
    }

    @After
    fun tearDown() = db.close()

    private fun file(name: String, text: String) = File(app.cacheDir, name).apply { writeText(text) }

    /** One second of 8 kHz mono 16-bit PCM: a tone that grows louder. */
    private fun wav(name: String) = File(app.cacheDir, name).apply {
        val samples = 8000
        val buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size counts what follows it: 44 - 8 = 36 header bytes plus 8000 * 2 = 16000
        // data bytes.
        buffer.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        // The fmt chunk holds size 16, PCM format 1, one channel, 8000 Hz, a byte rate of 8000 * 2
        // = 16000, block align 2 and 16 bits per sample.
        buffer.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        buffer.put("data".toByteArray()).putInt(samples * 2)
        // The amplitude i * 3 grows with i, so the last samples reach about 24000, inside the
        // 16-bit range.
        for (i in 0 until samples) buffer.putShort((i * 3 * sin(i * 0.3)).toInt().toShort())
        writeBytes(buffer.array())
    }

    /**
     * Size 16044 is the generated WAV's 44 header bytes plus 16000 data bytes.
     */
    private fun media(path: String) = MediaItem(0, "NOT_LOGGED_USER_ID", path, File(path).name, "audio/wav", "wav", 1000, 16044)

    @Test
    fun srtCuesParseWithEitherMillisSeparatorAndJoinedLines() {
        // The first cue uses a comma and two text lines, which are trimmed and joined with a
        // space. The second uses a dot, and 1 h 2 min 3.45 s gives 3723450 ms.
        val srt = file("a.srt", "1\n00:00:01,000 --> 00:00:02,500\nHello\n world \n\n2\n01:02:03.450 --> 01:02:04,000\nSecond\n")
        assertEquals(listOf(LrcItem(1000, 2500, "Hello world"), LrcItem(3723450, 3724000, "Second")),
            repository.parseSrtFile(srt))
    }

    @Test
    fun importStoresTheItemAndItsSubtitles() = runBlocking {
        val audio = wav("a.wav")
        val srt = file("a.srt", "1\n00:00:00,000 --> 00:00:01,000\nOne\n")
        val id = repository.importByMediaItem(listOf(media(audio.path)), listOf(srt.path)).single()

        assertEquals("a.wav", db.mediaItemDao().findById(id)!!.name)
        assertEquals(listOf("One"), db.mediaLrcDao().findByMediaId(id)!!.lrcItems.map { it.text })
    }

    @Test
    fun aBadSubtitleFileStopsTheWholeImport() = runBlocking {
        val good = file("good.srt", "1\n00:00:00,000 --> 00:00:01,000\nOne\n")
        // The bad file is the second one; the empty MediaItem table afterwards shows that the
        // first item is not kept either.
        val bad = file("bad.srt", "1\nnot a time\nOne\n")
        try {
            repository.importByMediaItem(listOf(media(wav("a.wav").path), media(wav("b.wav").path)), listOf(good.path, bad.path))
            fail()
        } catch (e: IllegalArgumentException) {
            assertEquals("字幕文件格式错误，请检查后重新上传", e.message)
        }
        assertTrue(db.mediaItemDao().findAll().isEmpty())
    }

    @Test
    fun anAudioFileThatTheDecoderCannotReadFailsTheImport() = runBlocking {
        // an mp3 whose track gives no duration: Amplituda refuses it, and so does the app's own decoder
        val audio = file("c.mp3", "?").path
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(audio), MediaFormat.createAudioFormat("audio/mpeg", 8000, 1), ByteArray(16))
        val srt = file("c.srt", "1\n00:00:00,000 --> 00:00:01,000\nOne\n")
        try {
            // withTimeout turns a decode that never ends into a failure instead of a hang.
            withTimeout(10_000) { repository.importByMediaItem(listOf(media(audio)), listOf(srt.path)) }
            fail()
        } catch (e: IllegalArgumentException) {
            assertEquals("文件异常", e.message)
        }
    }
}
