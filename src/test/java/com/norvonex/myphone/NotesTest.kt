/*
 * Robolectric tests for the main screen, the note list, the note editor and reminders, checking
 * stored notes, started intents, dialogs, toasts and alarms after user actions. Screens are
 * started with the extras the app passes between them: extra_note_type is 0 for text notes and 1
 * for checklists, and extra_note_id names an existing note. Saving and loading finish
 * asynchronously, so tests poll with waitUntil instead of asserting right after a click. The
 * private helpers start the list or the editor, read row titles and ad rows, and pick popup menu
 * items.
 */
package com.norvonex.myphone

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.Notification
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.norvonex.myphone.data.model.NoteOld
import com.norvonex.myphone.presentation.adapter.ContentAdapter
import com.norvonex.myphone.presentation.di.receiver.ReminderReceiver
import com.norvonex.myphone.presentation.ui.activity.AddNoteActivity
import com.norvonex.myphone.presentation.ui.activity.MainActivity
import com.norvonex.myphone.presentation.ui.activity.NoteListActivity
import com.norvonex.myphone.presentation.ui.activity.SettingsActivity
import com.norvonex.myphone.presentation.viewmodel.AddNoteViewModel
import com.norvonex.myphone.utils.PrefUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Jobs 3 to 6: main screen, note list, add and edit note, reminder; and the rules under them. */
class NotesTest : AppTest() {

    /**
     * The smallest checklist body: a single unchecked item. Notes stored with this body and type 1
     * appear as checklists.
     */
    private val checklist = """{"body":[{"type":0,"body":"x","isChecked":false}]}"""
    private fun list(type: Int) =
        start(NoteListActivity::class.java, Intent(app, NoteListActivity::class.java).putExtra("extra_note_type", type))
    /**
     * mapNotNull skips rows without a tvTitle, such as the ad row, so the result is only the note
     * titles in display order.
     */
    private fun titles(rv: RecyclerView) = rows(rv).mapNotNull { it.findViewById<TextView>(R.id.tvTitle)?.text?.toString() }
    /**
     * Counts the rows that contain an adContainer view.
     */
    private fun adRows(rv: RecyclerView) = rows(rv).count { it.findViewById<View>(R.id.adContainer) != null }
    /**
     * Without an id the editor opens a new note of the given type. With an id it loads that stored
     * note.
     */
    private fun editor(id: Int? = null, type: Int = 0) = start(AddNoteActivity::class.java,
        Intent(app, AddNoteActivity::class.java).putExtra("extra_note_type", type).apply { id?.let { putExtra("extra_note_id", it) } })
    /**
     * The title is filled only after the stored note has loaded, so waiting for it marks the
     * editor as ready.
     */
    private fun shown(editor: AddNoteActivity, title: String) =
        waitUntil("the note in the editor") { editor.binding.noteContainer.inputTitle.text.toString() == title }

    /**
     * Depth-first search for the first ListView under v. popupPick needs it because popup windows
     * place their items in a ListView.
     */
    private fun findList(v: View): ListView? =
        v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findList(g.getChildAt(it)) } }

    /** Picks an item of the popup menu shown last. */
    private fun popupPick(title: String) {
        val list = findList(shadowOf(app).latestPopupWindow.contentView)!!
        // Items are matched by toString, which for popup menu entries is the title shown.
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
        // performItemClick at the matched position fires the same listener as a tap on that row.
        list.performItemClick(null, index, 0)
    }

    @Test
    fun job3_firstRunAddsDefaultsOnce_opensScreens_backAsksRatingThenExit() {
        val main = start(MainActivity::class.java)
        waitUntil("the default notes") { prefs().getBoolean("pref_note_synced", false) }
        assertEquals(6, notes().size)
        assertEquals(1, notes().single { it.title == "System Information" }.type)
        assertTrue(notes().single { it.title == "System Information" }.body.contains("API Level :- "))
        // After all notes are deleted and the flag is cleared, a second start must add nothing, so
        // clearing the flag alone does not bring the defaults back.
        io { notes().forEach { dao.deleteNote(it.id!!) } }
        prefs().edit().remove("pref_note_synced").commit()
        start(MainActivity::class.java)
        waitUntil("the second sync") { prefs().getBoolean("pref_note_synced", false) }
        assertEquals(0, notes().size)

        // Each home tile opens NoteListActivity with its note type: 0 for text notes and 1 for
        // checklists.
        main.binding.myNotesLayout.performClick()
        next(main)!!.let {
            assertEquals(NoteListActivity::class.java.name, it.component!!.className)
            assertEquals(0, it.getIntExtra("extra_note_type", -1))
        }
        main.binding.checkListLayout.performClick()
        assertEquals(1, next(main)!!.getIntExtra("extra_note_type", -1))
        main.binding.ivSettings.performClick()
        assertEquals(SettingsActivity::class.java.name, next(main)!!.component!!.className)
        // The first Back shows the rate dialog while pref_is_rated is false. Once it is true, Back
        // shows the exit dialog instead.
        main.onBackPressedDispatcher.onBackPressed()
        val rate = app.getString(R.string.rate_me_title, app.getString(R.string.in_app_name))
        assertEquals(rate, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        prefs().edit().putBoolean("pref_is_rated", true).commit()
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(app.getString(R.string.exit), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }

    /** Old notes as NoteActivity keeps them: untitled ones get their first word, dates are read, bad dates become now. */
    @Test
    fun oldNotesAreConverted_titleFromFirstWord_dateParsed() {
        // The first note has a date in the "dd MM yy hh:mm a" form. The second has "yesterday",
        // which cannot be parsed.
        val old = listOf(NoteOld().apply { noteId = 1; viewType = 1; noteText = "Shopping milk eggs"; noteCreatedDate = "05 03 21 10:30 PM" },
            NoteOld().apply { noteId = 2; viewType = 1; noteText = "Call mom"; noteCreatedDate = "yesterday" })
        PrefUtils.setNotes(app, Gson().toJson(old))
        val before = System.currentTimeMillis()
        start(MainActivity::class.java)
        waitUntil("the old notes moved") { prefs().getBoolean("pref_note_synced", false) }
        val byTitle = notes().associateBy { it.title }
        // Titles come from the first word: "Shopping milk eggs" gives "Shopping" and "Call mom"
        // gives "Call". The body keeps the whole text.
        assertEquals(setOf("Shopping", "Call"), byTitle.keys)
        assertEquals("Shopping milk eggs", byTitle["Shopping"]!!.body)
        // The expected time is parsed with the same pattern and the default locale, so the check
        // does not depend on the test machine's time zone.
        val parsed = SimpleDateFormat("dd MM yy hh:mm a", Locale.getDefault()).parse("05 03 21 10:30 PM")!!.time
        assertEquals(parsed, byTitle["Shopping"]!!.timeStamp)
        // A date that cannot be parsed becomes the time of conversion, so it is at or after
        // before.
        assertTrue(byTitle["Call"]!!.timeStamp >= before)
    }

    @Test
    fun job4_listShowsNotesUnderAnAdRow_tapOpensNote_plusAddsOne() {
        insert(note(1000, "First", "one"), note(2000, "Second", "two"), note(3000, "A checklist", checklist, 1))
        val screen = list(0)
        val rv = screen.binding.rvNote
        waitUntil("the notes listed") { titles(rv) == listOf("First", "Second") }
        assertTrue(rv.layoutManager is LinearLayoutManager)
        assertTrue(rows(rv)[0].findViewById<View>(R.id.adContainer) != null)
        row(rv, "Second").performClick()
        // Tapping a row opens the editor for a result, which lets the list reload when the editor
        // returns.
        val open = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(notes().single { it.title == "Second" }.id, open.getIntExtra("extra_note_id", -1))

        screen.binding.ivAddNote.performClick()
        val add = shadowOf(screen).nextStartedActivityForResult.intent
        val editor = start(AddNoteActivity::class.java, add)
        editor.binding.noteContainer.inputTitle.setText("Third")
        editor.binding.noteContainer.inputBody.setText("three")
        editor.binding.ivDone.performClick()
        waitUntil("the new note saved") { editor.isFinishing }
        // The editor's result code and intent are delivered to the list with receiveResult so the
        // list's result handling runs and reloads with "Third" at the end.
        shadowOf(screen).receiveResult(add, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        waitUntil("the list reloaded") { titles(rv) == listOf("First", "Second", "Third") }
    }

    /** Prefix matches first, then the others containing the text, under one ad row. */
    @Test
    fun searchPutsPrefixMatchesFirst_thenContains() {
        // " ap " is trimmed and matched ignoring case. "Apple pie" and "apricot jam" start with
        // "ap" and come first. "Pineapple" and "Grape" only contain it and follow in list order,
        // while "Banana split" drops out.
        insert(note(1, "Banana split", "b"), note(2, "Apple pie", "a"), note(3, "Pineapple", "p"),
            note(4, "apricot jam", "j"), note(5, "Grape", "g"))
        val screen = list(0)
        val rv = screen.binding.rvNote
        waitUntil("the notes listed") { titles(rv).size == 5 }
        screen.binding.ivSearch.performClick()
        screen.binding.searchInput.setText(" ap ")
        waitUntil("the search result") { titles(rv) == listOf("Apple pie", "apricot jam", "Pineapple", "Grape") }
        assertEquals(1, adRows(rv))
        // Cancel clears the search and brings all five notes back.
        screen.binding.tvCancel.performClick()
        waitUntil("the whole list back") { titles(rv).size == 5 }
    }

    @Test
    fun gridLongPressSelectsAndDeletesAfterConfirmation() {
        insert(note(1000, "A list", checklist, 1), note(2000, "B list", checklist, 1), note(3000, "C list", checklist, 1))
        val screen = list(1)
        val rv = screen.binding.rvNote
        waitUntil("the grid") { titles(rv).size == 3 }
        // Checklists are shown in a two-column staggered grid.
        assertEquals(2, (rv.layoutManager as StaggeredGridLayoutManager).spanCount)
        // A long press starts selection with that note. After that, a plain tap adds a note to the
        // selection instead of opening it, which gives a count of 2.
        row(rv, "A list").performLongClick()
        row(rv, "C list").performClick()
        assertEquals(app.getString(R.string.selected_note_count, 2), screen.binding.tvTitle.text.toString())
        screen.binding.ivDelete.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.delete_desc, 2), shadowOf(dialog).message.toString())
        // Confirming removes both selected notes from the store and the grid, leaving "B list".
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the notes deleted") { notes().map { it.title } == listOf("B list") && titles(rv) == listOf("B list") }
    }

    /** Share and delete from a row's menu; a second delete before the first one's row is gone removes the right row. */
    @Test
    fun noteMenuSharesAndDeletes() {
        insert(note(1000, "Keep", "kept text"), note(2000, "Drop", "dropped"), note(3000, "Drop too", "x"))
        val screen = list(0)
        val rv = screen.binding.rvNote
        waitUntil("the notes listed") { titles(rv).size == 3 }
        row(rv, "Keep").findViewById<View>(R.id.ivMore)!!.performClick()
        popupPick("Share")
        val shared = next(screen)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared.contains("Keep") && shared.contains("kept text"))
        row(rv, "Drop").findViewById<View>(R.id.ivMore)!!.performClick()
        popupPick("Delete")
        // Waits without running the main looper until the first delete reaches the store, so the
        // "Drop" row may still be on screen and the positions have not shifted yet.
        while (notes().size == 3) Thread.sleep(10)
        // Position 3 holds "Drop too" only while the deleted row still sits at 2, after the ad row
        // at 0 and "Keep" at 1. The menu must act on the note shown in that row, leaving only
        // "Keep".
        rv.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.ivMore)!!.performClick()
        popupPick("Delete")
        waitUntil("the notes deleted") { notes().map { it.title } == listOf("Keep") && titles(rv) == listOf("Keep") }
    }

    /** An empty body is refused with a toast, and Back leaves such a new note unsaved; an empty title is saved as "Untitled". */
    @Test
    fun job5_emptyNoteRefused_thenSavedAsUntitled() {
        // An editor opened and left with Back, with nothing typed, finishes without saving. The
        // final single() proves no note was stored.
        val untouched = editor()
        untouched.onBackPressedDispatcher.onBackPressed()
        assertTrue(untouched.isFinishing)
        val editor = editor()
        val c = editor.binding.noteContainer
        // A body of only spaces still counts as a change, so the done button shows.
        c.inputBody.setText("   ")
        idle(0)
        assertTrue(editor.binding.ivDone.isShown)
        var edits = 0
        // observeForever also delivers any value already set, so edits counts that value plus
        // later changes. The total must be 1.
        ViewModelProvider(editor)[AddNoteViewModel::class.java].isNoteEdited.observeForever { edits++ }
        c.inputBody.setText("  ")
        idle(0)
        assertEquals(1, edits)
        editor.binding.ivDone.performClick()
        // A body of only spaces is refused with the "Enter Note..." toast, and the editor stays
        // open.
        assertEquals("Enter Note...", toast())
        assertFalse(editor.isFinishing)
        c.inputBody.setText("Buy milk")
        editor.binding.ivDone.performClick()
        waitUntil("the note saved") { editor.isFinishing }
        assertEquals(app.getString(R.string.note_saved_successfully), toast())
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        val saved = notes().single()
        // With no title typed, the note is saved as "Untitled" with type 0, the type editor()
        // passes by default.
        assertEquals(listOf("Untitled", "Buy milk"), listOf(saved.title, saved.body))
        assertEquals(0, saved.type)
    }

    /** The "New Content" placeholder is refused; Next adds an item, ticks stick, items cleared or left empty are left out of the JSON. */
    @Test
    fun checklistValidationAndJsonBody() {
        val editor = editor(type = 1)
        val rv = editor.binding.noteContainer.rvContent
        fun item(i: Int) = rows(rv).let { (rv.findViewHolderForAdapterPosition(i) as ContentAdapter.ViewHolder).binding }
        // A new checklist holds only the placeholder item, which counts as empty, so saving is
        // refused.
        editor.binding.ivDone.performClick()
        assertEquals("Enter Note...", toast())
        item(0).inputText.setText("Milk")
        // IME_ACTION_NEXT on the last item appends a new item. Two such actions give the items at
        // positions 1 and 2.
        item(0).inputText.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        item(1).inputText.setText("Eggs")
        item(1).inputText.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        item(2).inputText.setText("Bread")
        // Deletes "Bread" one character at a time from the end. The emptied item stays in the
        // list, so there are still 3 items.
        for (end in 4 downTo 0) item(2).inputText.text.delete(end, end + 1)
        assertEquals(3, rv.adapter!!.itemCount)
        // Items 0 and 2 are ticked, but only Milk's tick is saved because the empty item 2 is
        // dropped.
        item(0).checkBox.performClick()
        item(2).checkBox.performClick()
        editor.binding.ivDone.performClick()
        waitUntil("the checklist saved") { editor.isFinishing }
        val expected = """{"body":[{"type":0,"body":"Milk","isChecked":true},{"type":0,"body":"Eggs","isChecked":false}]}"""
        assertEquals(expected, notes().single().body)
        assertEquals(1, notes().single().type)
    }

    /** Edit, colour, share and delete of a kept note. */
    @Test
    fun existingNoteIsEditedColouredSharedAndDeleted() {
        insert(note(1000, "Plan", "old body"))
        val id = notes().single().id!!
        val editor = editor(id)
        val c = editor.binding.noteContainer
        shown(editor, "Plan")
        assertEquals("old body", c.inputBody.text.toString())
        c.imageShare.performClick()
        val shared = next(editor)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared.contains("Plan") && shared.contains("old body"))
        c.imageColorPicker.performClick()
        // The colour dialog lists note_bgs. Tapping the row at index 2 stores that colour int at
        // once, without pressing done.
        rows(ShadowDialog.getLatestDialog().findViewById(R.id.rvNoteColor)!!)[2].performClick()
        val colour = app.resources.getIntArray(R.array.note_bgs)[2]
        waitUntil("the colour kept") { notes().single().bgColorInt == colour }
        c.inputBody.setText("new body")
        // Done on an existing note updates it in place: one stored note remains, and the toast is
        // note_updated_successfully.
        editor.binding.ivDone.performClick()
        waitUntil("the note updated") { editor.isFinishing }
        assertEquals(app.getString(R.string.note_updated_successfully), toast())
        assertEquals("new body", notes().single().body)

        val again = editor(id)
        shown(again, "Plan")
        again.binding.noteContainer.imageDelete.performClick()
        idle(0)
        // The delete confirmation is looked up under the editor's own window.
        find(again.window.decorView, "Delete Note")!!.performClick()
        waitUntil("the note deleted") { again.isFinishing }
        assertEquals(app.getString(R.string.note_deleted_successfully), toast())
        assertTrue(notes().isEmpty())
    }

    /** A past time is refused and asked again; a later one is kept with its alarm; removing it cancels both. */
    @Test
    fun reminderInThePastIsRefused_futureOneSetsTheAlarm() {
        insert(note(1000, "Dentist", "at nine"))
        val id = notes().single().id!!
        val editor = editor(id)
        val c = editor.binding.noteContainer
        shown(editor, "Dentist")
        c.llReminder.performClick()
        // Tapping the reminder first asks for POST_NOTIFICATIONS.
        val asked = shadowOf(editor).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        editor.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle(0)
        // After the denial no new request is made, so the last requested permission is still the
        // same object.
        assertSame("a denial for good is not asked again", asked, shadowOf(editor).lastRequestedPermission)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The pickers are DialogFragments found by tag, and their dialogs are cast to the platform
        // picker types.
        fun <D> picker(tag: String) = (editor.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as D
        fun pickDate(day: Calendar) {
            c.llReminder.performClick()
            idle(0)
            picker<DatePickerDialog>("Date Picker").apply {
                updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            idle(0)
        }
        fun pickTime(hour: Int, minute: Int) = picker<TimePickerDialog>("Time Picker").apply {
            updateTime(hour, minute)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle(0)
        }
        // Today at 00:00 is already past, so the time is refused with a toast. The label keeps
        // set_reminder and the time picker stays open for another try, which is cancelled here.
        pickDate(Calendar.getInstance())
        pickTime(0, 0)
        assertEquals("Can't Select Past time", toast())
        assertEquals(app.getString(R.string.set_reminder), c.tvReminder.text.toString())
        picker<TimePickerDialog>("Time Picker").apply { assertTrue(isShowing); cancel() }

        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        pickDate(tomorrow)
        pickTime(9, 30)
        // Both sides are divided by 1000 because the Calendar keeps the current milliseconds. The
        // expected trigger is tomorrow at 09:30:00 in whole seconds.
        val at = tomorrow.apply { set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 30); set(Calendar.SECOND, 0) }.timeInMillis / 1000
        assertEquals(SimpleDateFormat("dd MMM ,hh:mm a", Locale.getDefault()).format(Date(at * 1000)), c.tvReminder.text.toString())
        waitUntil("the reminder kept") { notes().single().reminderTimeStamp / 1000 == at }
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(at, alarm.triggerAtTime / 1000)
        // The alarm's PendingIntent wraps a broadcast to ReminderReceiver that carries the note
        // id.
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(ReminderReceiver::class.java.name, fired.component!!.className)
        assertEquals(id, fired.getIntExtra("extra_note_id", -1))

        c.llReminder.performClick()
        // Removing the reminder sets the stored time to 0 and cancels the alarm, so none is left
        // scheduled.
        popupPick("Remove Reminder")
        waitUntil("the reminder removed") { c.tvReminder.text.toString() == app.getString(R.string.set_reminder) }
        assertEquals(0L, notes().single().reminderTimeStamp)
        assertNull(alarms.peekNextScheduledAlarm())
    }

    /** The broadcast is held until the notification is posted; a note deleted since posts nothing. */
    @Test
    fun job6_reminderPostsNotificationThatOpensTheNote() {
        insert(note(1000, "Pills", "Take two"))
        val id = notes().single().id!!
        // Exactly one ReminderReceiver instance is expected among the receivers registered at
        // runtime.
        val receiver = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<ReminderReceiver>().single()
        // id + 1 names no stored note.
        app.sendBroadcast(Intent(app, ReminderReceiver::class.java).putExtra("extra_note_id", id + 1))
        idle(0)
        // The receiver goes async, so the broadcast stays pending until its future completes. For
        // the missing note it completes without posting anything.
        val gone = shadowOf(receiver).originalPendingResult
        waitUntil("the broadcast for a deleted note finished") { shadowOf(gone).future.isDone }
        assertTrue(shadowOf(receiver).wentAsync())
        app.sendBroadcast(Intent(app, ReminderReceiver::class.java).putExtra("extra_note_id", id))
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // For the real id, a notification titled with the note and containing its body is posted.
        // Its content intent opens AddNoteActivity on that note.
        waitUntil("the notification") { manager.allNotifications.isNotEmpty() }
        val posted = manager.allNotifications.single()
        assertEquals("Pills", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertTrue(posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Take two"))
        val screen = start(AddNoteActivity::class.java, shadowOf(posted.contentIntent).savedIntent)
        shown(screen, "Pills")
        assertEquals("Take two", screen.binding.noteContainer.inputBody.text.toString())
    }
}
