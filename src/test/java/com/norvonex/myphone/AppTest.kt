/*
 * Every Robolectric test class extends this base. resetState runs before and after each test: it
 * closes and clears the database instance held by AppModule, resets static flags and the device
 * token, stops any local Drive server and fixes the default locale. The helpers do several jobs:
 * blocking IO wrappers over the app's NoteDao, main-looper runners for a set time or until a
 * condition holds, activity starters and view-tree walkers that read text or find rows. A typical
 * test inserts notes, starts a screen, then waits until a view changes.
 */
package com.norvonex.myphone

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norvonex.drivestub.LocalDriveServer
import com.norvonex.myphone.common.VariableConstants
import com.norvonex.myphone.common.extension.getNotePreference
import com.norvonex.myphone.data.NoteDao
import com.norvonex.myphone.data.model.Note
import com.norvonex.myphone.presentation.di.AppModule
import com.norvonex.myphone.presentation.ui.activity.MainActivity
import com.norvonex.myphone.utils.Constant
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Shared set-up of the tests (not a test): fresh app state per test, waiting for the app's background work. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Read on each access rather than cached, since Robolectric makes a new application for each
     * test.
     */
    val app: Application get() = ApplicationProvider.getApplicationContext()
    /** The app's own Room database, as Hilt's AppModule hands it out. */
    val dao: NoteDao get() = AppModule.provideDatabase(app).getNoteDao()

    @Before
    @After
    fun resetState() {
        // Closing before clearing releases the database held by AppModule, and running as @After
        // too leaves nothing open when the test ends.
        AppModule.getInstance()?.close()
        AppModule.setInstance(null)
        VariableConstants.isSplashScreen = false
        VariableConstants.isInterShown = false
        Constant.DeviceToken = ""
        MainActivity.mainActivity = null
        LocalDriveServer.current()?.stop()
        // A fixed US default keeps locale-dependent text the same on every machine.
        Locale.setDefault(Locale.US)
    }

    /** Runs the main looper (and time on it) until cond holds; the app's database work runs on Dispatchers.IO. */
    fun waitUntil(what: String, ms: Long = 30_000, cond: () -> Boolean) {
        // The deadline is wall-clock, so the default 30 000 ms is real time, not looper time.
        val end = System.currentTimeMillis() + ms
        while (true) {
            // Each pass moves the looper clock by 10 ms and then sleeps 10 ms of real time, so
            // both posted main-thread work and real background threads make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /**
     * idle(0) runs only tasks already due, without moving the looper clock.
     */
    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * runBlocking on Dispatchers.IO keeps DAO calls off the main thread, which Room rejects by
     * default, while still returning the result to the caller.
     */
    fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }
    fun note(ts: Long, title: String, body: String, type: Int = 0) = Note(null, ts, title, body, type, 0, 0)
    fun insert(vararg n: Note) = io { n.forEach { dao.insertNote(it) } }
    fun notes(): List<Note> = io { dao.getAllNotes() }
    fun toast(): String? = ShadowToast.getTextOfLatestToast()
    fun prefs() = app.getNotePreference()
    fun <A : Activity> start(cls: Class<A>, intent: Intent = Intent(app, cls)): A =
        Robolectric.buildActivity(cls, intent).setup().get()
    /**
     * Each call consumes one queued start, so two calls in a row return two different intents, or
     * null once the queue is empty.
     */
    fun next(a: Activity): Intent? = shadowOf(a).nextStartedActivity

    /**
     * Collects every TextView's text in depth-first order, including blank and hidden ones.
     */
    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Matches the whole text exactly and returns the first match in depth-first order, or null.
     */
    fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** The laid-out rows of a list, as a user sees them. */
    fun rows(rv: RecyclerView): List<View> {
        // The exact 20 000 px height lets the list lay out far more rows than a screen would, so
        // rows can be searched without scrolling.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 20000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Matches a substring, unlike find. first throws NoSuchElementException when no laid-out row
     * contains the text.
     */
    fun row(rv: RecyclerView, text: String): View = rows(rv).first { r -> texts(r).any { it.contains(text) } }
}
