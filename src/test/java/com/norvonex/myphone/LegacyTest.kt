/*
 * Robolectric tests for older or rarely used parts of the app: the screen shown after a call ends,
 * the note screen that keeps notes in preferences, the push-token refresh, the rate dialog, the
 * SQLite helper, preferences, the wake lock and the message broadcast. Most tests build their
 * activities or services directly, act on views or call methods, and then check stored data,
 * started intents or shadow state. Notes written by the old screen are read back through oldNotes,
 * which parses the JSON string that PrefUtils keeps.
 */
package com.norvonex.myphone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.calldorado.Calldorado
import com.calldorado.ui.aftercall.CallerIdActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvonex.myphone.common.VariableConstants
import com.norvonex.myphone.data.model.NoteOld
import com.norvonex.myphone.gcm.CommonUtilities
import com.norvonex.myphone.gcm.MyInstanceIDListenerService
import com.norvonex.myphone.gcm.RegistrationIntentService
import com.norvonex.myphone.gcm.WakeLocker
import com.norvonex.myphone.presentation.ui.activity.AboutUsActivity
import com.norvonex.myphone.presentation.ui.activity.AddNoteActivity
import com.norvonex.myphone.presentation.ui.activity.MainActivity
import com.norvonex.myphone.utils.Constant
import com.norvonex.myphone.utils.Database
import com.norvonex.myphone.utils.PrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPowerManager

/** Jobs 14, 16, 17 and 18: the after-call view, the old note screen, the push token, the library-like classes. */
class LegacyTest : AppTest() {

    /**
     * Parses the JSON array from PrefUtils.getNotes into NoteOld objects. The anonymous TypeToken
     * subclass keeps the generic List<NoteOld> type that Gson needs at runtime, because a plain
     * class literal loses the element type to erasure.
     */
    private fun oldNotes(): List<NoteOld> =
        Gson().fromJson(PrefUtils.getNotes(app), object : TypeToken<List<NoteOld>>() {}.type)

    /**
     * Four notes are inserted but only three rows are expected, and they must be the first three
     * inserted, in order. Tapping a row must both start AddNoteActivity for that note and finish
     * the after-call screen. Backing out of the note must then start MainActivity and nothing
     * else.
     */
    @Test
    fun job14_afterCallListsThreeNotes_tapOpensNoteAndCloses() {
        insert(note(1000, "N1", "1"), note(2000, "N2", "2"), note(3000, "N3", "3"), note(4000, "N4", "4"))
        // Ending the simulated call makes the app start its after-call screen. That screen is
        // built from the next started intent, read after idle(0), so it gets the real launch
        // intent.
        Calldorado.simulateCallEnded(app)
        idle(0)
        val screen = start(CallerIdActivity::class.java, shadowOf(app).nextStartedActivity)
        assertTrue(VariableConstants.isSplashScreen)
        val rv = screen.findViewById<RecyclerView>(R.id.rv)!!
        // The list fills asynchronously, so the test polls until the adapter is set and exactly
        // three rows are bound before it reads the titles.
        waitUntil("the notes after the call") { rv.adapter != null && rows(rv).size == 3 }
        assertEquals(listOf("N1", "N2", "N3"), rows(rv).map { it.findViewById<TextView>(R.id.tvTitle)!!.text.toString() })
        row(rv, "N2").performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(AddNoteActivity::class.java.name, open.component!!.className)
        // The id is looked up from the stored notes because the store assigns it. The default of
        // -1 makes a missing extra fail the comparison.
        assertEquals(notes().single { it.title == "N2" }.id, open.getIntExtra("extra_note_id", -1))
        assertTrue(screen.isFinishing)
        val note = start(AddNoteActivity::class.java, open)
        waitUntil("the note") { note.binding.noteContainer.inputTitle.text.toString() == "N2" }
        note.onBackPressedDispatcher.onBackPressed()
        waitUntil("the note left") { note.isFinishing }
        // generateSequence stops at the first null, so this drains every activity started since
        // the last read. The result must hold MainActivity alone.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(listOf(MainActivity::class.java.name), opened)
    }

    /** Save (title = first word), view, edit, share and delete of notes kept as JSON in the default preferences. */
    @Test
    fun job16_oldNoteScreenSavesViewsEditsSharesAndDeletes() {
        // First pass: a new note with no extra, so the screen opens empty and editable.
        val new = start(NoteActivity::class.java)
        idle(100)
        new.findViewById<EditText>(R.id.editNote)!!.setText("Groceries milk bread")
        // The done item uses an action view, so the click goes to that view and not through menu
        // item selection.
        new.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_done).actionView!!.performClick()
        val saved = oldNotes().single()
        // The title is the first space-separated word of the text, so "Groceries milk bread" gives
        // "Groceries".
        assertEquals(listOf("Groceries", "Groceries milk bread"), listOf(saved.title, saved.noteText))

        // Second pass: the saved note is passed as the "note" extra. This opens the screen in view
        // mode, where the text is shown but the field stays disabled until the note frame is
        // tapped.
        val screen = start(NoteActivity::class.java, Intent(app, NoteActivity::class.java).putExtra("note", saved))
        idle(100)
        val edit = screen.findViewById<EditText>(R.id.editNote)!!
        assertFalse(edit.isEnabled)
        assertEquals("Groceries milk bread", edit.text.toString())
        screen.findViewById<View>(R.id.imageShare)!!.performClick()
        // Sharing starts a chooser. Its EXTRA_INTENT wraps the send intent, whose EXTRA_TEXT
        // carries the note text.
        val shared = next(screen)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared.contains("Groceries milk bread"))
        screen.findViewById<View>(R.id.frameNote)!!.performClick()
        assertTrue(edit.isEnabled)
        edit.setText("Shopping eggs")
        screen.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_done).actionView!!.performClick()
        // single() also proves that the edit replaced the stored note instead of adding a second
        // one. "Shopping eggs" gives the title "Shopping" and sets isEdited.
        val edited = oldNotes().single()
        assertEquals(listOf("Shopping", "Shopping eggs"), listOf(edited.title, edited.noteText))
        assertTrue(edited.isEdited)

        screen.findViewById<View>(R.id.imageDelete)!!.performClick()
        idle(0)
        // Delete shows a bottom action sheet fragment tagged "actionSheet". idle(0) runs first so
        // the fragment is attached before the tag lookup.
        val sheet = screen.supportFragmentManager.findFragmentByTag("actionSheet")!!.requireView()
        find(sheet, "Delete Note")!!.performClick()
        // Choosing Delete Note empties the stored list and finishes the screen.
        assertTrue(oldNotes().isEmpty())
        assertTrue(screen.isFinishing)
    }

    /** A refresh replaces a token kept from before. */
    @Test
    fun job17_tokenRefreshGetsADeviceToken() {
        // Setting an old token first makes the wait meaningful: it only passes once the refresh
        // writes a new token starting with "local-".
        Constant.DeviceToken = "old"
        Robolectric.buildService(MyInstanceIDListenerService::class.java).create().startCommand(0, 1)
        // the SDKs started at app start may have queued services of their own before it
        val started = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == RegistrationIntentService::class.java.name }
        // The registration service is built with the exact intent the listener started, so any
        // extras on that intent reach it.
        Robolectric.buildService(RegistrationIntentService::class.java, started).create().startCommand(0, 1)
        waitUntil("the token") { Constant.DeviceToken.startsWith("local-") }
    }

    /** showRateDialog stays silent n times, then shows the dialog, and counts again. */
    @Test
    fun job18_rateDialogShowsOnEveryNPlusFirstCall() {
        val activity = start(AboutUsActivity::class.java)
        // Eight calls with n = 3 give 0,0,0,1,1,1,1,2 shown dialogs. Calls 1 to 3 stay silent,
        // call 4 shows a dialog, calls 5 to 7 are silent again and call 8 shows the second, so the
        // count restarts after each showing.
        val shown = (1..8).map {
            RateMeNowDialog.showRateDialog(activity, 3)
            ShadowDialog.getShownDialogs().size
        }
        assertEquals(listOf(0, 0, 0, 1, 1, 1, 1, 2), shown)
        // This title is formatted with app_name, whereas the back-press rate dialog in NotesTest
        // uses in_app_name.
        val title = app.getString(R.string.rate_me_title, app.getString(R.string.app_name))
        assertEquals(title, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }

    @Test
    fun job18_databaseKeepsAndQueriesAdsRows() {
        // The later reads of packagename and appname show that the second argument of inserAdsData
        // is the package name and the third is the app name.
        val db = Database(app).open()
        db.inserAdsData("1", "pkg.one", "One", "icon1", "0", "r1", "s1")
        db.inserAdsData("2", "pkg.two", "Two", "icon2", "0", "r2", "s2")
        // The result of updateDownload is closed straight away. Only its change to the download
        // column matters, and that is read back below.
        db.updateDownload("pkg.one", "7").close()
        db.getUniqueRecord("pkg.one").use {
            assertEquals(1, it.count)
            assertEquals("One", it.getString(it.getColumnIndexOrThrow("appname")))
            assertEquals("7", it.getString(it.getColumnIndexOrThrow("download")))
        }
        db.getLastRecord().use { assertEquals("pkg.two", it.getString(it.getColumnIndexOrThrow("packagename"))) }
        // delete and deleteall return whether any row was removed. The second deleteall finds an
        // empty table and returns false.
        assertTrue(db.delete(Database.AdsData, "packagename='pkg.two'"))
        db.fetchAll(Database.AdsData).use { assertEquals(1, it.count) }
        assertTrue(db.deleteall(Database.AdsData))
        assertFalse(db.deleteall(Database.AdsData))

        db.inserAppList("pkg.one", "One", "icon1", "1")
        db.inserAppInstall("pkg.one", "1")
        db.insertBanner("b1", "img", "desc", "url")
        (1..12).forEach { db.insertBackList("/img$it", "t", "f") }
        db.getPackageListUnique("pkg.one", "1").use { assertEquals("One", it.getString(it.getColumnIndexOrThrow("appname"))) }
        db.getPackageListFirsttime("pkg.one").use { assertEquals(1, it.count) }
        db.checkForUniqueRecord("b1").use { assertEquals(1, it.count) }
        db.getBackListoff("t").use { assertEquals(12, it.count) }
        // Pages 0 and 1, flattened, must give /img1 to /img12 in insertion order. So the two pages
        // split the twelve rows with no overlap and no gap.
        val pages = (0..1).map { p -> db.getBackdecending(p).use { c -> (0 until c.count).map { c.moveToPosition(it); c.getString(c.getColumnIndexOrThrow("path")) } } }
        assertEquals((1..12).map { "/img$it" }, pages.flatten())
        db.close()
    }

    /** PrefUtils keeps notes and user defaults in separate stores; WakeLocker holds one lock; displayMessage broadcasts. */
    @Test
    fun job18_prefsWakeLockAndMessage() {
        // Before anything is written, the auto number reads 0.
        assertEquals(0, PrefUtils.getAutoNumber(app))
        PrefUtils.setNotes(app, "[]")
        // This writes the same key name through saveToUserDefaults. The two reads below prove that
        // setNotes and the user-defaults store do not share that key.
        PrefUtils.saveToUserDefaults(app, PrefUtils.PREF_NOTES, "other")
        assertEquals("[]", PrefUtils.getNotes(app))
        assertEquals("other", PrefUtils.getFromUserDefaults(app, PrefUtils.PREF_NOTES))

        WakeLocker.acquire(app)
        // The latest shadow wake lock is the one acquire created. release must drop that same
        // lock, so WakeLocker has to keep a reference to it.
        val lock = ShadowPowerManager.getLatestWakeLock()
        assertTrue(lock.isHeld)
        WakeLocker.release()
        assertFalse(lock.isHeld)

        var heard: String? = null
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { heard = i.getStringExtra(CommonUtilities.EXTRA_MESSAGE) }
        }, IntentFilter(CommonUtilities.DISPLAY_MESSAGE_ACTION), Context.RECEIVER_NOT_EXPORTED)
        CommonUtilities.displayMessage(app, "hello")
        // Delivery to the receiver is queued, so heard is checked only after idle(0).
        idle(0)
        assertEquals("hello", heard)
    }
}
