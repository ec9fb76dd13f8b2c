/*
 * Starts the local Drive server and the androidx.startup provider before any activity exists. It
 * then resolves one activity class and builds it through create, start and resume with an intent
 * that carries typed extras. After the main looper has run for about a second, it reads text from
 * the window and from any showing dialog, then lays out the window and draws it into a fixed-size
 * bitmap.
 */
package com.norvonex.myphone

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.norvonex.drivestub.LocalDriveServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command's launcher, not a test: boots the app (YourAppClass from the manifest) in Robolectric, opens
 * the launcher activity or the one named by -Dactivity (with -Dextras=key=value,...), prints the visible texts of
 * the screen and writes a PNG of it to target/screenshots/. It clicks nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun launch() {
        LocalDriveServer.start()
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val name = System.getProperty("activity")?.takeIf { it.isNotBlank() }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className
        // Candidates are tried in order and the first class that loads wins. For
        // -Dactivity=MainActivity the bare name fails and
        // com.norvonex.myphone.presentation.ui.activity.MainActivity loads; if none loads,
        // firstNotNullOf throws NoSuchElementException.
        val cls = listOf(name, "${app.packageName}.presentation.ui.activity.$name", "${app.packageName}.$name")
            .firstNotNullOf { runCatching { Class.forName(it) }.getOrNull() }
        val intent = Intent(app, cls)
        // Entries without '=' are dropped, and limit 2 keeps later '=' signs in the value, so
        // mode=a=b gives key mode and value a=b. A value of 5 goes in as an Int, so the activity
        // must read it with getIntExtra.
        System.getProperty("extras").orEmpty().split(',').filter { '=' in it }.forEach {
            val (key, value) = it.split('=', limit = 2)
            when {
                value.toIntOrNull() != null -> intent.putExtra(key, value.toInt())
                value == "true" || value == "false" -> intent.putExtra(key, value.toBoolean())
                else -> intent.putExtra(key, value)
            }
        }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(cls as Class<Activity>, intent).setup().get()
        // Twenty idles with 50 ms real sleeps give background threads about a second to post their
        // results to the main thread before the screen is read.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

        println("== ${cls.simpleName} ==")
        printTexts(activity.window.decorView)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            println("== dialog ==")
            printTexts(it.window!!.decorView)
        }
        val out = File("target/screenshots/${cls.simpleName}.png").apply { parentFile!!.mkdirs() }
        val root = activity.window.decorView
        // The window is measured and laid out at exactly 480 by 800 to match the bitmap, whatever
        // the emulated display is. NATIVE graphics mode is what makes draw produce real pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
    }

    private fun printTexts(view: View) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
