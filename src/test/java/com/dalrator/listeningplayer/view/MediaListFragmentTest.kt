/*
 * Drives the library tab of the main screen against the StandInServer rule, with Room reads
 * checking what each action stored. setUp registers the six demo files with the media shadows,
 * clears the first-start and login flags and empties the database, so opening the library imports
 * the demos. Helpers find rows by laying them out on a screen tall enough for all of them, and
 * find dialogs as child fragments of their host after idling the main looper. The tests cover
 * folder creation and opening, moving an item into a folder and deleting the folder with its
 * contents, and the login and VIP gate in front of importing.
 */
package com.dalrator.listeningplayer.view

import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.webkit.MimeTypeMap
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.viewpager2.widget.ViewPager2
import com.dalrator.listeningplayer.BaseApp
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.StandInServer
import com.dalrator.listeningplayer.api.LoginService
import com.dalrator.listeningplayer.repository.LoginRepository
import com.dalrator.listeningplayer.repository.MediaRepository
import com.dalrator.listeningplayer.room.appDatabase
import com.prilania.persistence.persistence
import com.prilania.retrofit.RetrofitModule
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.util.DataSource
import standin.AppServer

/**
 * The library tab of the main screen (J16, J17) and its import gate (J18), against the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class, qualifiers = "w360dp-h1400dp")
class MediaListFragmentTest {

    /**
     * Starts the server before each test and stops it after.
     */
    @get:Rule
    val server = StandInServer()

    private companion object {
        // The six demo names in the order the library lists them; the fifth is the only video.
        val DEMOS = listOf("Demo1：学习的秘诀在于重复", "Demo2：鉴赏模式和学习模式介绍", "Demo3：背诵模式和听写模式介绍",
            "Demo4：《南乡子·登京口北固亭有怀》背诵", "Demo5：《白蛇传》英文短视频故事", "Demo6：公文词汇背诵")
    }

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Robolectric keeps the media folder (the external cache's sibling) outside the external
        // storage that it reports; point that storage at their common parent, as on a device
        MediaRepository.MEDIA_DIR.mkdirs()
        // MEDIA_DIR's grandparent holds both folders, so reported external storage now contains
        // the media folder.
        ShadowEnvironment.setExternalStorageDirectory(MediaRepository.MEDIA_DIR.parentFile!!.parentFile!!.toPath())
        feedDemoMedia()
        // a first start: no demo media yet, nobody logged in
        persistence.saveBoolean("HAS_LOAD_DEMO_MEDIAS", false)
        persistence.saveBoolean("is_logged", false)
        // Room refuses clearAllTables on the main thread, so it runs on a joined worker.
        thread { appDatabase.clearAllTables() }.join()
    }

    /** What the platform's media classes read from the demo files: an audio track of one second. */
    private fun feedDemoMedia() {
        // Maps each extension the demos use to its MIME type for Robolectric's MimeTypeMap.
        for (ext in listOf("mp3" to "audio/mpeg", "mp4" to "video/mp4", "srt" to "application/x-subrip")) {
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping(ext.first, ext.second)
        }
        // Evaluated as (it % 64) * (it / 2000) and kept to its low 8 bits: the first 2000 bytes
        // are zero and the multiplier rises by one each 2000 bytes, to 7; e.g. byte 4100 gives 4 *
        // 2 = 8.
        val pcm = ByteArray(16000) { (it % 64 * (it / 2000)).toByte() }
        // The decoder copies its input to output, so decoded audio equals the fed bytes.
        ShadowMediaCodec.addDecoder("audio/mpeg", ShadowMediaCodec.CodecConfig(2048, 2048) { input, output -> output.put(input) })
        for (name in DEMOS) {
            // Demo5 is written as mp4 and the rest as mp3, which the video mark at index 4 relies
            // on.
            val path = File(MediaRepository.MEDIA_DIR, "$name.${if (name.startsWith("Demo5")) "mp4" else "mp3"}").path
            // One second at 8 kHz mono; durationUs is 1,000,000.
            val format = MediaFormat.createAudioFormat("audio/mpeg", 8000, 1).apply { setLong("durationUs", 1_000_000) }
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), format, pcm)
            // The retriever reports the same one second, as 1000 ms.
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000")
        }
    }

    /**
     * Advances the main looper's clock by 50 ms, running what is due, so posted and briefly
     * delayed work lands.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** The main screen on its library tab, once the library has loaded. */
    private fun openLibrary(): MediaListFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The library is page 2 of the pager.
        main.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 2
        idle()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<MediaListFragment>().single()
        // The library shows six rows once the demo import has finished.
        waitUntil("the library") { rows(fragment).size == 6 }
        return fragment
    }

    private fun rows(fragment: Fragment, list: Int = R.id.rvMedia): List<View> {
        val rv = fragment.requireView().findViewById<RecyclerView>(list)
        // Only laid-out positions are returned, so off-screen rows are dropped; the 1400dp height
        // lets the whole list lay out.
        return (0 until (rv.adapter?.itemCount ?: 0)).mapNotNull { rv.layoutManager!!.findViewByPosition(it) }
    }

    private fun name(row: View) = row.findViewById<TextView>(R.id.tvName).text.toString()

    private fun row(fragment: Fragment, name: String) = rows(fragment).single { name(it) == name }

    /**
     * Idles first so a just-shown dialog is attached; single fails if there is not exactly one of
     * that type.
     */
    private inline fun <reified T : Fragment> dialog(host: Fragment): T {
        idle()
        return host.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun createFolder(host: Fragment, name: String) {
        // The folder button opens an InputDialog; its name is confirmed straight away.
        host.requireView().findViewById<View>(R.id.ibFolder).performClick()
        val input = dialog<InputDialog>(host)
        input.requireView().findViewById<EditText>(R.id.etInput).setText(name)
        input.requireView().findViewById<View>(R.id.tvConfirm).performClick()
    }

    @Test
    fun firstStartImportsTheDemosWhichListWithMarksAndAFolderOpens() {
        val library = openLibrary()
        // Names and order match DEMOS exactly.
        assertEquals(DEMOS, rows(library).map { name(it) })
        // the one video is marked as such, the rest as audio
        assertEquals(listOf(R.drawable.ic_audio_mark, R.drawable.ic_audio_mark, R.drawable.ic_audio_mark,
            R.drawable.ic_audio_mark, R.drawable.ic_video_mark, R.drawable.ic_audio_mark),
            rows(library).map { shadowOf(it.findViewById<ImageView>(R.id.ivMark).drawable).createdFromResId })

        createFolder(library, "Lessons")
        // Seven rows: the six demos plus the new folder.
        waitUntil("the folder") { rows(library).size == 7 }
        val folder = row(library, "Lessons")
        assertEquals(R.drawable.ic_folder_mark, shadowOf(folder.findViewById<ImageView>(R.id.ivMark).drawable).createdFromResId)
        folder.findViewById<View>(R.id.clMedia).performClick()
        // Opening a folder starts MediaListActivity, passing the folder's name.
        val opened = shadowOf(library.requireActivity()).nextStartedActivity
        assertEquals(MediaListActivity::class.java.name, opened.component!!.className)
        assertEquals("Lessons", opened.getStringExtra("folderName"))

        // recreate rebuilds the activity as a rotation would; the folder's name must survive it.
        val folderScreen = Robolectric.buildActivity(MediaListActivity::class.java, opened).setup().recreate().get() // turned
        idle()
        val inside = folderScreen.supportFragmentManager.fragments.filterIsInstance<MediaListFragment>().single()
        // A new folder has no items, so its empty view shows.
        waitUntil("the empty folder") { inside.requireView().findViewById<View>(R.id.clEmpty).visibility == View.VISIBLE }
        assertEquals("Lessons", inside.requireView().findViewById<TextView>(R.id.tvFolder).text.toString())
    }

    /**
     * The adapter's count, not laid-out rows, so the picker dialog's size does not matter.
     */
    private fun count(host: Fragment) = host.requireView().findViewById<RecyclerView>(R.id.rvMedia).adapter!!.itemCount

    /** Taps the row of that name, scrolled into view. */
    private fun click(host: Fragment, name: String) {
        val rv = host.requireView().findViewById<RecyclerView>(R.id.rvMedia)
        // Finds the position in the adapter's data, since the row may not be laid out yet.
        val position = (rv.adapter as MediaListAdapter).data.indexOfFirst { it.displayedName == name }
        rv.scrollToPosition(position)
        idle()
        // The double-bang fails if the row is still not laid out after scrolling.
        rv.layoutManager!!.findViewByPosition(position)!!.findViewById<View>(R.id.clMedia).performClick()
    }

    @Test
    fun aFolderIsMadeAnItemMovedIntoItAndTheFolderDeletedWithIt() {
        val library = openLibrary()
        val view = library.binding
        createFolder(library, "Box")
        waitUntil("the folder") { rows(library).size == 7 }

        // Edit mode lets rows be selected rather than opened.
        view.tvEdit.performClick()
        click(library, DEMOS[0])
        view.tvMove.performClick()
        val picker = dialog<MediaFolderDialog>(library)
        // The picker lists the same seven entries at the top level.
        waitUntil("the folders to move to") { count(picker) == 7 }
        // Tapping a folder in the picker opens it, showing its contents.
        click(picker, "Box")
        waitUntil("the folder's contents") { count(picker) == 0 }
        // Confirming moves the selection into the folder now open in the picker.
        picker.requireView().findViewById<View>(R.id.ibConfirm).performClick()
        // Six rows remain at the top: five demos and the folder.
        waitUntil("the move") { rows(library).size == 6 }
        // NOT_LOGGED_USER_ID owns items while nobody is logged in; a null folder selects the top
        // level.
        val box = runBlocking { appDatabase.mediaItemDao().findByUser("NOT_LOGGED_USER_ID", null) }.single { it.name == "Box" }
        // Passing the folder's id as a string lists that folder's contents.
        assertEquals(listOf(DEMOS[0]), runBlocking { appDatabase.mediaItemDao().findByUser("NOT_LOGGED_USER_ID", "${box.id}") }.map { it.displayedName })

        view.tvEdit.performClick()
        click(library, "Box")
        // Deleting asks for confirmation in an InfoDialog first.
        view.tvDelete.performClick()
        dialog<InfoDialog>(library).requireView().findViewById<View>(R.id.tvConfirm).performClick()
        // Five rows: the folder and the demo inside it are gone.
        waitUntil("the delete") { rows(library).size == 5 }
        // the folder went with what it held
        assertEquals(DEMOS.drop(1), runBlocking { appDatabase.mediaItemDao().findByUser("NOT_LOGGED_USER_ID", null) }.map { it.displayedName })
        // Nothing is left under the deleted folder's id.
        assertNull(runBlocking { appDatabase.mediaItemDao().findByUser("NOT_LOGGED_USER_ID", "${box.id}") }.firstOrNull())
    }

    private fun chooseImport(library: MediaListFragment, way: Int) {
        // The import button opens a SelectItemsDialog listing the ways to import.
        library.requireView().findViewById<View>(R.id.ibImport).performClick()
        val ways = dialog<SelectItemsDialog>(library)
        // Rows are laid out asynchronously, so the test waits for all four.
        waitUntil("the import ways") { rows(ways, R.id.rvItems).size == 4 }
        rows(ways, R.id.rvItems)[way].performClick()
        idle()
    }

    @Test
    fun importAsksForALoginThenForOrangeVipThenOpens() {
        val library = openLibrary()
        // Way 1 while logged out starts the login screen instead.
        chooseImport(library, 1)
        assertEquals(LoginActivity::class.java.name, shadowOf(library.requireActivity()).nextStartedActivity.component!!.className)

        val mobile = "13800002222"
        // Registers and logs in directly through the app's client, leaving the library screen
        // open.
        runBlocking {
            val login = LoginRepository(RetrofitModule.provideRetrofit(RetrofitModule.provideOKHttpclient()).create(LoginService::class.java))
            login.register(mobile, login.getCode(mobile, 1).seria_no, "secret")
            login.loginByPwd(mobile, "secret")
        }
        chooseImport(library, 1)
        // Logged in but not yet paid, the gate shows an InfoDialog instead of opening the import.
        waitUntil("the VIP notice") { library.childFragmentManager.fragments.any { it is InfoDialog } }
        val notice = library.childFragmentManager.fragments.filterIsInstance<InfoDialog>().single()
        assertEquals("橙云会员未开通", notice.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
        // The login intent was consumed earlier, so null means no screen was started this time.
        assertNull(shadowOf(library.requireActivity()).nextStartedActivity)
        notice.requireView().findViewById<View>(R.id.tvConfirm).performClick()

        // Marks the account paid on the server, so the next check passes.
        AppServer.setPaid(mobile)
        chooseImport(library, 1)
        var opened: android.content.Intent? = null
        // Robolectric pops the intent it returns, so it is kept in opened the moment it appears.
        waitUntil("the import screen") { shadowOf(library.requireActivity()).nextStartedActivity?.also { opened = it } != null }
        // Way 1 leads to the import-from-PC screen.
        assertEquals(ImportFromPcActivity::class.java.name, opened!!.component!!.className)
    }
}
