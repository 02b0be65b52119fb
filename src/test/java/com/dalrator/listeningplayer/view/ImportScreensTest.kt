/*
 * Tests each import screen by building it directly and driving it against the StandInServer rule,
 * then reading the Room database to check which media items, and how many lyric lines, the import
 * stored. setUp makes the media folder, points external storage at it, empties the database and
 * registers a pass-through audio decoder. Each test then calls feed() for the file name the import
 * will write, so that the shadowed MimeTypeMap, MediaExtractor and MediaMetadataRetriever can
 * answer for that path before the screen writes it. The upload tests post multipart forms from
 * their own threads with OkHttp.
 */
package com.dalrator.listeningplayer.view

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.view.View
import android.webkit.MimeTypeMap
import androidx.startup.InitializationProvider
import com.dalrator.listeningplayer.BaseApp
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.StandInServer
import com.dalrator.listeningplayer.api.LoginService
import com.dalrator.listeningplayer.entity.User
import com.dalrator.listeningplayer.repository.LoginRepository
import com.dalrator.listeningplayer.repository.MediaRepository
import com.dalrator.listeningplayer.room.appDatabase
import com.prilania.retrofit.RetrofitModule
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/**
 * The import screens, started directly (behind the gate of J18), against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class ImportScreensTest {

    /**
     * Starts the server before each test and stops it after, so every screen's network calls have
     * something to answer them.
     */
    @get:Rule
    val server = StandInServer()

    @Before
    fun setUp() {
        // Runs the app's androidx.startup initializers, which the screens and the database depend
        // on, before any activity is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // the media folder lies beside the external cache, which Robolectric keeps outside its external storage
        MediaRepository.MEDIA_DIR.mkdirs()
        // MEDIA_DIR's grandparent is the common parent of the media folder and the external cache,
        // so reported external storage now contains the folder the import writes to.
        ShadowEnvironment.setExternalStorageDirectory(MediaRepository.MEDIA_DIR.parentFile!!.parentFile!!.toPath())
        // Room refuses clearAllTables on the main thread, so it runs on a worker that is joined
        // before the test goes on.
        thread { appDatabase.clearAllTables() }.join()
        // The decoder copies each 2048-byte input buffer straight to output, so decoding yields
        // the same bytes the extractor was fed.
        ShadowMediaCodec.addDecoder("audio/mpeg", ShadowMediaCodec.CodecConfig(2048, 2048) { input, output -> output.put(input) })
    }

    /** What the platform's media classes read from a file that the import will write: one second of audio. */
    private fun feed(name: String, extension: String, mime: String) {
        // The import looks up a MIME type by extension; without these mappings Robolectric's
        // MimeTypeMap knows neither the media extension nor srt.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping(extension, mime)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("srt", "application/x-subrip")
        // The exact path the import will write, because the shadows match data sources by this
        // string.
        val path = File(MediaRepository.MEDIA_DIR, "$name.$extension").path
        // 8 kHz mono with a durationUs of 1,000,000, which is one second.
        val format = MediaFormat.createAudioFormat("audio/mpeg", 8000, 1).apply { setLong("durationUs", 1_000_000) }
        // 16000 bytes is one second of 16-bit mono at 8 kHz (8000 samples times 2 bytes); each
        // byte is its index modulo 64.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), format, ByteArray(16000) { (it % 64).toByte() })
        // The retriever reports the same one second, as 1000 ms.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000")
    }

    /**
     * Lists the current user's items at the top level; the null folder argument selects the root,
     * as the folder queries in the library tests show.
     */
    private fun imported() = runBlocking { appDatabase.mediaItemDao().findByUser(User.currentUserId, null) }

    @Test
    fun pastedTextBecomesAMediaItemWithItsText() {
        feed("Poem", "mp3", "audio/mpeg")
        // The folderId extra is explicitly null, so the import goes to the top level, where
        // imported() looks.
        val screen = Robolectric.buildActivity(ImportFromTextActivity::class.java, Intent().putExtra("folderId", null as String?)).setup().get()
        // The clipboard is empty in a fresh Robolectric run, so this click only produces the
        // empty-clipboard toast.
        screen.binding.tvCopy.performClick() // nothing on the clipboard
        waitUntil("the note") { ShadowToast.getTextOfLatestToast() == "剪切板无内容" }
        screen.binding.etName.setText("Poem")
        // Two sentences, each ending in a full stop; the final assertion expects them as two lyric
        // lines.
        screen.binding.et.setText("床前明月光。疑是地上霜。")
        screen.binding.tvImport.performClick()
        waitUntil("the import") { screen.isFinishing }
        assertEquals("导入成功", ShadowToast.getTextOfLatestToast())
        // The stored name gets the extension registered in feed(); single fails if there is not
        // exactly one match.
        val id = imported().single { it.name == "Poem.mp3" }.id
        // Two lyric items, one per sentence of the pasted text.
        assertEquals(2, runBlocking { appDatabase.mediaLrcDao().findByMediaId(id) }!!.lrcItems.size)
    }

    /** One second of 8 kHz mono 16-bit PCM. */
    private fun wav(): ByteArray {
        // A 44-byte RIFF header followed by 16000 data bytes.
        val buffer = ByteBuffer.allocate(44 + 16000).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size counts everything after its own 8 bytes: 44 + 16000 - 8 = 36 + 16000.
        buffer.put("RIFF".toByteArray()).putInt(36 + 16000).put("WAVE".toByteArray())
        // fmt chunk: size 16, format 1 (PCM), 1 channel, 8000 Hz, byte rate 16000 (8000 × 1 × 2),
        // block align 2, 16 bits per sample.
        buffer.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        buffer.put("data".toByteArray()).putInt(16000)
        // Evaluated as (i % 200) * 50: a sawtooth from 0 to 9950 repeating every 200 samples, 40
        // times over the 8000 samples.
        for (i in 0 until 8000) buffer.putShort((i % 200 * 50).toShort())
        return buffer.array()
    }

    @Test
    fun aFileUploadedFromAPcUnderTheCodeIsImported() {
        // Registers and logs in through the app's own client, so the screen's calls for an upload
        // code run under a logged-in user and imported() reads that user's items.
        val mobile = "13800003333"
        runBlocking {
            val login = LoginRepository(RetrofitModule.provideRetrofit(RetrofitModule.provideOKHttpclient()).create(LoginService::class.java))
            login.register(mobile, login.getCode(mobile, 1).seria_no, "secret")
            login.loginByPwd(mobile, "secret")
        }
        feed("lesson", "wav", "audio/x-wav")
        val screen = Robolectric.buildActivity(ImportFromPcActivity::class.java, Intent()).setup().get()
        // The code appears only after the screen's own request returns; it is the first run of six
        // digits in the label.
        waitUntil("the upload code") { screen.binding.tvCode.text.contains(Regex("\\d{6}")) }
        val code = Regex("\\d{6}").find(screen.binding.tvCode.text)!!.value
        // The address follows a fixed label prefix in tvUrl; everything after it, trimmed, is the
        // page to post to.
        val url = screen.binding.tvUrl.text.toString().substringAfter("网页地址:").trim()

        // the PC's browser uploads a file under the code
        val upload = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("code", code)
            .addFormDataPart("file", "lesson.wav", wav().toRequestBody("audio/x-wav".toMediaType())).build()
        // The upload runs on its own thread and is joined, so the test blocks until the server has
        // answered.
        thread { OkHttpClient().newCall(Request.Builder().url(url).post(upload).build()).execute().close() }.join()

        // With the file now held under the code, this tap makes the screen fetch and import it;
        // success finishes the screen.
        screen.binding.tvImport.performClick()
        waitUntil("the import") { screen.isFinishing }
        assertEquals("导入成功", ShadowToast.getTextOfLatestToast())
        assertTrue(imported().any { it.name == "lesson.wav" })
    }

    /** A POST of one file under the field "file", as the page's form sends it; the page's answer. */
    private fun upload(url: String, name: String, body: ByteArray): String {
        // Only the file field is sent; unlike the PC upload, no code is needed.
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", name, body.toRequestBody("application/octet-stream".toMediaType())).build()
        var answer = ""
        // answer is written on the worker thread and read only after join, so the returned body is
        // the complete reply.
        thread { OkHttpClient().newCall(Request.Builder().url("$url/upload").post(form).build()).execute().use { answer = it.body!!.string() } }.join()
        return answer
    }

    @Test
    fun aMediaFileAndItsSubtitlePostedFromABrowserAreImportedAndTheServerStopsWithTheScreen() {
        feed("song", "wav", "audio/x-wav")
        // The controller is kept so the screen's lifecycle can be driven to destroy at the end.
        val controller = Robolectric.buildActivity(ImportFromWifiActivity::class.java, Intent()).setup()
        val screen = controller.get()
        // The screen fills tvUrl once its local server is listening; the address ends in port
        // 9527.
        waitUntil("the address") { screen.binding.tvUrl.text.endsWith(":9527") }
        val url = screen.binding.tvUrl.text.toString()
        // One subtitle cue spanning the first second.
        val srt = "1\n00:00:00,000 --> 00:00:01,000\nOne\n".toByteArray()

        // a subtitle before any media file has nothing to pair with
        assertTrue(upload(url, "song.srt", srt).startsWith("Internal Error"))
        var page = ""
        // A GET of the root must return the bundled page byte for byte.
        thread { page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() } }.join()
        assertEquals(screen.assets.open("import/index.html").bufferedReader().readText(), page)
        // The media file comes first; the subtitle that follows pairs with it and starts the
        // import.
        assertEquals("接收到音视频文件", upload(url, "song.wav", wav()))
        assertEquals("上传成功, app正在执行导入...", upload(url, "song.srt", srt))
        waitUntil("the import") { screen.isFinishing }
        val id = imported().single { it.name == "song.wav" }.id
        // One cue in the posted subtitle gives one lyric line.
        assertEquals(1, runBlocking { appDatabase.mediaLrcDao().findByMediaId(id) }!!.lrcItems.size)

        // Driving the screen to destroy must shut down its server.
        controller.pause().stop().destroy()
        var refused = false
        // Any failure to connect counts; a refused connection shows nothing is listening on the
        // port.
        thread { refused = runCatching { OkHttpClient().newCall(Request.Builder().url(url).build()).execute().close() }.isFailure }.join()
        assertTrue(refused)
    }

    @Test
    fun chosenFilesAreCheckedAndTheLegalOnesImportedWithServerSubtitles() {
        // Both files are registered with a one-second duration first.
        feed("talk", "wav", "audio/x-wav")
        feed("long", "wav", "audio/x-wav")
        // the long one runs for an hour, over the limit
        ShadowMediaMetadataRetriever.addMetadata(File(MediaRepository.MEDIA_DIR, "long.wav").path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3600000")
        // The picked URIs point at real files, so both are written with the WAV bytes.
        val files = listOf("talk.wav", "long.wav").map { File(MediaRepository.MEDIA_DIR, it).apply { writeBytes(wav()) } }
        // what the system file picker hands back
        val picked = Intent().apply {
            // newRawUri carries the first file and addItem the second; the label is not read here.
            clipData = ClipData.newRawUri("", Uri.fromFile(files[0])).apply { addItem(ClipData.Item(Uri.fromFile(files[1]))) }
        }
        // The screen receives the picker's result intent whole, under the extra fileData.
        val screen = Robolectric.buildActivity(MediaConfirmActivity::class.java, Intent().putExtra("fileData", picked)).setup().get()
        val list = screen.binding.rcItems
        waitUntil("the chosen files") { list.childCount == 2 }
        // Row 0 (talk) hides its reason; row 1 (the hour-long file) shows why it is refused.
        assertEquals(listOf(View.GONE, View.VISIBLE), (0..1).map { list.getChildAt(it).findViewById<View>(R.id.tvReason).visibility })

        screen.binding.tvImport.performClick()
        waitUntil("the import") { screen.isFinishing }
        assertEquals("导入成功", ShadowToast.getTextOfLatestToast())
        // Only the legal file is stored, and single fails on any other count.
        val item = imported().single()
        assertEquals("talk.wav", item.name)
        // The subtitles here come from the server, so their exact count is not fixed; only that
        // some exist.
        assertTrue(runBlocking { appDatabase.mediaLrcDao().findByMediaId(item.id) }!!.lrcItems.isNotEmpty())
    }
}
