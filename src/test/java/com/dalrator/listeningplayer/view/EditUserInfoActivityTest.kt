/*
 * Drives EditUserInfoActivity against the StandInServer rule's server. A registered user logs in
 * by password, and the activity starts once the name shows. Then the avatar and nickname flows run
 * through their dialogs. The avatar test feeds results back as the camera and the album would, and
 * waits for the stored avatar URL to change. The nickname test types into the input dialog and
 * checks the server by logging in again. Every wait goes through idleUntil with a named condition.
 */
package com.dalrator.listeningplayer.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.dalrator.listeningplayer.AppServiceImpl
import com.dalrator.listeningplayer.StandInServer
import com.dalrator.listeningplayer.api.LoginService
import com.dalrator.listeningplayer.repository.LoginRepository
import com.prilania.persistence.persistence
import com.prilania.retrofit.RetrofitModule
import com.prilania.tools.cacheDirPath
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
import kotlin.random.Random

/** J10 and J11: the avatar and the nickname, kept on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class EditUserInfoActivityTest {

    @get:Rule
    val server = StandInServer()

    private val mobile = "13700000010"
    private lateinit var activity: EditUserInfoActivity

    @Before
    fun setUp() {
        startApp()
        // Logs out any earlier session before registering and logging in, so the activity shows
        // this test's user.
        AppServiceImpl.performLogout()
        registeredUser(mobile, "secret")
        runBlocking {
            LoginRepository(RetrofitModule.provideRetrofit(RetrofitModule.provideOKHttpclient()).create(LoginService::class.java))
                .loginByPwd(mobile, "secret")
        }
        // The camera and image permissions are granted up front so the avatar choices can go
        // ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
        )
        activity = Robolectric.buildActivity(EditUserInfoActivity::class.java).setup().get()
        idleUntil("the user") { activity.binding.tvName.text.toString() == "用户0010" }
    }

    /** A picture of noise, which JPEG can't make small without scaling it down or lowering its quality. */
    private fun jpeg(width: Int = 64, height: Int = 64): ByteArray = ByteArrayOutputStream().also {
        val random = Random(1)
        // Or-ing in 0xff shl 24 sets the alpha byte, so each random pixel stays opaque.
        Bitmap.createBitmap(IntArray(width * height) { random.nextInt() or (0xff shl 24) }, width, height, Bitmap.Config.ARGB_8888)
            .compress(Bitmap.CompressFormat.JPEG, 100, it)
    }.toByteArray()

    /** Picks an entry of the avatar's SelectItemsDialog and returns the screen that it asked for. */
    private fun choose(position: Int): Intent {
        activity.binding.ivAvatar.performClick()
        var dialog: SelectItemsDialog? = null
        idleUntil("the choice") {
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<SelectItemsDialog>().firstOrNull()
            dialog?.isResumed == true
        }
        val items: RecyclerView = dialog!!.binding.rvItems
        // The dialog's list is not laid out by the looper here, so measuring and laying it out
        // creates the view holder to click.
        items.measure(0, 0)
        items.layout(0, 0, 1000, 1000)
        items.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The clicked entry starts an activity for a result; its intent is the one the test
        // answers later.
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    private fun uploaded(): String {
        val before = persistence.getString("user_avatar")
        // Waits for the stored avatar value to differ from what it was before, since the upload
        // ends by saving the new URL.
        idleUntil("the upload") { persistence.getString("user_avatar") != before }
        return persistence.getString("user_avatar")!!
    }

    @Test
    fun j10_theAvatarFromTheCameraOrTheAlbumIsUploadedAndKept() {
        val camera = choose(0)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.dalrator.listeningplayer.fileprovider", output.authority)
        // The photo is expected in the cache directory under the last segment of the output URI.
        val photo = File(cacheDirPath, output.lastPathSegment!!)
        photo.writeBytes(jpeg()) // what the camera writes
        // The data intent is null, as a camera returns when it writes to EXTRA_OUTPUT, so the
        // activity must read the file it named.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)
        val first = uploaded()
        assertTrue(first, first.startsWith(server.url + "files/") && first.endsWith(".jpg"))
        assertTrue("the camera's file is dropped", !photo.exists())

        val album = choose(1)
        assertEquals(Intent.ACTION_PICK, album.action)
        // 1700 by 1700 pixels of noise make a large file, so the image sent must come out smaller.
        val picked = File(RuntimeEnvironment.getApplication().filesDir, "picked.jpg").apply { writeBytes(jpeg(1700, 1700)) }
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val second = uploaded()
        assertTrue(second, second.startsWith(server.url + "files/") && second != first)
        // what reaches the server is the compressed JPEG, smaller than the picked picture
        val sent = URL(second).readBytes()
        assertTrue("${sent.size} of ${picked.length()}", sent.size < picked.length())
        // 0xff 0xd8 is the JPEG start-of-image marker.
        assertEquals(listOf(0xff.toByte(), 0xd8.toByte()), sent.take(2))
        assertTrue("the user's own image stays", picked.exists())
    }

    @Test
    fun j11_theNicknameIsSavedOnTheServerKeptAndShownAndAnEmptyOneRefused() {
        activity.binding.tvName.performClick()
        var dialog: InputDialog? = null
        idleUntil("the input") {
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<InputDialog>().firstOrNull()
            dialog?.isResumed == true
        }
        // A name of only spaces is refused, so the dialog is still added after one looper pass.
        dialog!!.binding.etInput.setText("  ")
        dialog!!.binding.tvConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog!!.isAdded)

        dialog!!.binding.etInput.setText("小明")
        dialog!!.binding.tvConfirm.performClick()
        idleUntil("the new name") { activity.binding.tvName.text.toString() == "小明" }
        assertEquals("小明", persistence.getString("user_nickname"))
        // Logging in afresh reads the nickname from the server, not from local storage.
        val again = runBlocking {
            LoginRepository(RetrofitModule.provideRetrofit(RetrofitModule.provideOKHttpclient()).create(LoginService::class.java))
                .loginByPwd(mobile, "secret")
        }
        assertEquals("小明", again.nickName)
    }
}
