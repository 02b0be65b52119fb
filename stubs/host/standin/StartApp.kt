/*
 * The app's host here: no Android device can be had, so Robolectric stands in for it. This starts the app as Android
 * would, from the manifest's launcher activity under the manifest's application class, with the server stand-in
 * (AppServer) running and the app's HTTP clients pointed at it, then prints the texts on the screen and saves a
 * picture of it as target/screen.png. It is compiled with the tests and run only by the README's start command.
 */
package standin

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        System.setProperty("listeningplayer.server", AppServer.start(0))
        try {
            val app = RuntimeEnvironment.getApplication()
            // Android creates the manifest's providers (androidx.startup and its initializers) as the app starts
            Robolectric.setupContentProvider(InitializationProvider::class.java)
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(launch.component!!.className) as Class<Activity>
            var activity: Activity = Robolectric.buildActivity(launcher, launch).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // Android brings up each activity that the one in front starts
            while (true) {
                val next = shadowOf(app).nextStartedActivity ?: break
                @Suppress("UNCHECKED_CAST")
                val started = Class.forName(next.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(started, next).setup().get()
                shadowOf(Looper.getMainLooper()).idle()
            }

            val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing && it.ownerActivity in listOf(null, activity) }
            println("== ${activity.javaClass.simpleName}")
            texts(activity.window.decorView).forEach(::println)
            dialogs.forEach { dialog ->
                println("== dialog")
                texts(dialog.window!!.decorView).forEach(::println)
            }
            save(activity, dialogs, File("target/screen.png"))
            println("== picture: target/screen.png")
        } finally {
            AppServer.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun save(activity: Activity, dialogs: List<Dialog>, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        dialogs.forEach { dialog ->
            canvas.drawColor(Color.argb(0x99, 0, 0, 0))
            val view = dialog.window!!.decorView
            canvas.save()
            canvas.translate((root.width - view.width) / 2f, (root.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
