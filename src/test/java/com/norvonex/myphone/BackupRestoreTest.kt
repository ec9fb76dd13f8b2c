/*
 * Runs the Drive backup and restore flows against LocalDriveServer. open starts the server, seeds
 * notes and opens MainActivity. tap clicks a main-screen button, completes sign-in on first use
 * and waits for the dialog, and backup and restore then click the dialog's action and wait for its
 * outcome. Results are read back from the server's file list, the DAO and the toasts.
 * ConflictsActivity is driven directly with JSON made by ConvertNoteListIntoJsonString.
 */
package com.norvonex.myphone

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.google.android.gms.auth.api.signin.SignInStandInActivity
import com.norvonex.drivestub.LocalDriveServer
import com.norvonex.myphone.common.extension.getBackupFile
import com.norvonex.myphone.data.model.Note
import com.norvonex.myphone.domain.usecases.backup.ConvertNoteListIntoJsonString
import com.norvonex.myphone.domain.usecases.restore.GetNoteListFromJsonStr
import com.norvonex.myphone.presentation.adapter.ConflictNotesAdapter
import com.norvonex.myphone.presentation.ui.activity.ConflictsActivity
import com.norvonex.myphone.presentation.ui.activity.MainActivity
import com.norvonex.myphone.presentation.ui.dialogs.RestoreDialog
import com.norvonex.myphone.presentation.ui.dialogs.UploadDialog
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 7 to 9: backup to the local Drive server, restore, conflicts; the restore rules. */
class BackupRestoreTest : AppTest() {
    /**
     * Both fields are set by open, so only tests that call open may use them.
     */
    private lateinit var drive: LocalDriveServer
    private lateinit var main: MainActivity

    private fun open(vararg seed: Note) {
        drive = LocalDriveServer.start()
        prefs().edit().putBoolean("pref_note_synced", true).commit()
        insert(*seed)
        main = start(MainActivity::class.java)
    }

    /**
     * single throws when none or more than one note has the title, so titles must be unique at
     * each call.
     */
    private fun byTitle(title: String) = notes().single { it.title == title }
    private fun text(d: Dialog, id: Int) = d.findViewById<TextView>(id)!!

    /** Taps a Drive button of the main screen; the first time, the user signs in through the sign-in stand-in. */
    private inline fun <reified D : Dialog> tap(button: View): D {
        button.performClick()
        // Peeking does not consume the request; a queued result request means sign-in was asked
        // for. That intent builds the sign-in activity, and its result code and intent are handed
        // back to main.
        shadowOf(main).peekNextStartedActivityForResult()?.let {
            val ask = shadowOf(main).nextStartedActivityForResult.intent
            val signIn = shadowOf(Robolectric.buildActivity(SignInStandInActivity::class.java, ask).setup().get())
            shadowOf(main).receiveResult(ask, signIn.resultCode, signIn.resultIntent)
        }
        // The as? cast means an earlier showing dialog of another type does not end the wait.
        waitUntil("the dialog") { (ShadowDialog.getLatestDialog() as? D)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as D
    }

    private fun backup() {
        val dialog = tap<UploadDialog>(main.binding.backupLayout)
        dialog.findViewById<View>(R.id.llBackUp)!!.performClick()
        waitUntil("the upload") { !dialog.isShowing }
        assertEquals("Note Backed up successfully..", toast())
    }

    private fun openRestore(): RestoreDialog {
        val dialog = tap<RestoreDialog>(main.binding.restoreLayout)
        // Waits until tvBackupStatus is shown, so callers read a filled-in status.
        waitUntil("the backup status") { text(dialog, R.id.tvBackupStatus).isShown }
        return dialog
    }

    private fun restore(): RestoreDialog = openRestore().apply {
        findViewById<View>(R.id.llRestore)!!.performClick()
        // Ends either on a closed dialog, when the notes went in, or on a shown tvConflicts, when
        // clashes were found.
        waitUntil("the restore") { !isShowing || text(this, R.id.tvConflicts).isShown }
    }

    /** All notes go up as JSON without ids; the folder is made once, the old Backup is replaced. */
    @Test
    fun job7_backupUploadsAllNotesWithoutIds_secondBackupReplacesTheFirst() {
        open(note(1000, "Alpha", "a"), note(2000, "Beta", """{"body":[]}""", 1))
        backup()
        // single also proves that exactly one folder exists after the first backup.
        val folder = drive.files().single { it.isFolder }
        assertEquals(app.getString(R.string.in_app_name), folder.name)
        val first = drive.files().single { it.name == "Backup" }
        assertEquals(listOf(folder.id), first.parents)
        val kept = JSONObject(first.contentText()).getJSONArray("note_list")
        val items = (0 until kept.length()).map { kept.getJSONObject(it) }
        assertEquals(listOf("Alpha", "Beta"), items.map { it.getString("title") })
        assertEquals(listOf(1000L, 2000L), items.map { it.getLong("timeStamp") })
        // No item has an id key, so the uploaded JSON carries notes without their database ids.
        assertTrue(items.none { it.has("id") })
        assertFalse(app.getBackupFile().exists())

        insert(note(3000, "Gamma", "g"))
        backup()
        assertEquals(1, drive.files().count { it.isFolder })
        val second = drive.files().single { it.name == "Backup" }
        // A new file id under the same parent means the second backup uploaded a new file into the
        // existing folder. The single call above shows only one Backup file remains.
        assertNotEquals(first.id, second.id)
        assertEquals(listOf(folder.id), second.parents)
        assertEquals(3, JSONObject(second.contentText()).getJSONArray("note_list").length())
        // The stored folder and file ids must point at the latest upload.
        assertEquals(folder.id, prefs().getString("pref_backup_folder_id", ""))
        assertEquals(second.id, prefs().getString("pref_backup_file_id", ""))
    }

    /** When Drive can't be reached, backup and restore close their dialogs with a message. */
    @Test
    fun driveFailuresCloseTheDialogs() {
        open(note(1000, "Alpha", "a"))
        backup()
        val dialog = openRestore()
        // Stopping the server after the restore dialog opened makes the restore click fail. The
        // backup tapped next runs against the same stopped server.
        drive.stop()
        dialog.findViewById<View>(R.id.llRestore)!!.performClick()
        waitUntil("the failed restore") { !dialog.isShowing }
        assertEquals("Something went wrong", toast())
        assertFalse(main.isFinishing)
        val upload = tap<UploadDialog>(main.binding.backupLayout)
        upload.findViewById<View>(R.id.llBackUp)!!.performClick()
        waitUntil("the failed upload") { !upload.isShowing }
        assertEquals("Something went wrong", toast())
        // The failed restore left the notes table as it was.
        assertEquals(listOf("Alpha"), notes().map { it.title })
    }

    @Test
    fun job8_restoreShowsNoBackupYet_thenBringsBackADeletedNote() {
        open(note(1000, "Alpha", "a"), note(2000, "Beta", "b"))
        val none = openRestore()
        assertEquals(app.getString(R.string.no_backup_yet), text(none, R.id.tvBackupStatus).text.toString())
        assertFalse(text(none, R.id.tvRestore).isShown)
        none.dismiss()
        backup()
        // Deleting Alpha after the backup gives restore a note to bring back, while Beta,
        // unchanged, is already present.
        io { dao.deleteNote(byTitle("Alpha").id!!) }
        val dialog = openRestore()
        // Formatting last_backup_on with an empty argument yields its fixed prefix, so the check
        // holds whatever date follows.
        assertTrue(text(dialog, R.id.tvBackupStatus).text.startsWith(app.getString(R.string.last_backup_on, "")))
        dialog.findViewById<View>(R.id.llRestore)!!.performClick()
        waitUntil("the restore") { !dialog.isShowing }
        assertEquals("Notes Restored Successfully", toast())
        assertEquals(listOf(1000L to "Alpha", 2000L to "Beta"), notes().map { it.timeStamp to it.title }.sortedBy { it.first })
    }

    /**
     * A backup note whose timestamp is taken is skipped when its text is on any note, else it is a clash; a
     * single clash inserts nothing and offers the conflicts screen; a backup without note_list is refused.
     */
    @Test
    fun restoreRules() {
        open(note(1000, "Alpha", "a"), note(2000, "Beta", "b"))
        backup()
        // Afterwards the table holds Beta v2 at 2000 and Beta at 5000, and the backup holds Alpha
        // at 1000 and Beta at 2000. Alpha's timestamp is free, so it comes back. Beta's 2000 is
        // taken by Beta v2, but Beta's text is on the 5000 note, so it is skipped, which gives the
        // three notes asserted below.
        io {
            dao.deleteNote(byTitle("Alpha").id!!)
            dao.updateNote(byTitle("Beta").id!!, "Beta v2", "b2", 0)
            dao.insertNote(note(5000, "Beta", "b"))
        }
        restore()
        assertEquals("Notes Restored Successfully", toast())
        assertEquals(setOf(1000L to "Alpha", 2000L to "Beta v2", 5000L to "Beta"), notes().map { it.timeStamp to it.title }.toSet())

        // With Alpha and the 5000 Beta gone, timestamp 2000 is held by Beta v2 and Beta's text is
        // on no note, so Beta clashes. That single clash also keeps Alpha from going in, which
        // leaves only Beta v2.
        io { dao.deleteNote(byTitle("Alpha").id!!); dao.deleteNote(byTitle("Beta").id!!) }
        val clash = restore()
        assertEquals(app.getString(R.string.let_me_decide), text(clash, R.id.tvRestore).text.toString())
        assertEquals(listOf("Beta v2"), notes().map { it.title })
        clash.findViewById<View>(R.id.llRestore)!!.performClick()
        val conflicts = next(main)!!
        assertEquals(ConflictsActivity::class.java.name, conflicts.component!!.className)
        // The whole backup, both Alpha and Beta, is carried to ConflictsActivity, not only the
        // clashing note.
        val carried = GetNoteListFromJsonStr(conflicts.getStringExtra("extra_restore_json_str")!!)()
        assertEquals(listOf("Alpha", "Beta"), carried.map { it.title })

        // An empty note_list parses to an empty list, while a missing note_list key throws
        // JSONException.
        assertTrue(GetNoteListFromJsonStr("""{"note_list":[]}""")().isEmpty())
        assertThrows(JSONException::class.java) { GetNoteListFromJsonStr("""{"notes":[]}""")() }
    }

    /** Clashes are replaced, kept both or ignored; new notes go in, notes whose text is already kept do not. */
    @Test
    fun job9_conflictsReplaceKeepBothIgnore_lastChoiceCloses() {
        insert(note(1000, "One", "1"), note(2000, "Two", "2"), note(3000, "Three", "3"))
        // One*, Two* and Three* share timestamps 1000 to 3000 with different text, so they are the
        // three clashes. Four at 4000 goes straight in. Two at 9000 has a free timestamp, but its
        // text is on the kept Two, so it stays out. This gives 3 rows and 4 notes.
        val backup = listOf(note(1000, "One*", "1x"), note(2000, "Two*", "2x"), note(3000, "Three*", "3x"),
            note(4000, "Four", "4"), note(9000, "Two", "2"))
        val intent = Intent(app, ConflictsActivity::class.java)
            .putExtra("extra_restore_json_str", ConvertNoteListIntoJsonString(backup)())
        val screen = start(ConflictsActivity::class.java, intent)
        val rv = screen.binding.rvConflicts
        waitUntil("the clashes and the new note") { rows(rv).size == 3 && notes().size == 4 }
        fun pick(title: String, choice: Int) {
            // Clicks a choice on the row holding the title and waits for the adapter to shrink by
            // one, so each choice is applied before the next.
            val left = rv.adapter!!.itemCount
            row(rv, title).findViewById<View>(choice)!!.performClick()
            waitUntil("the row gone") { rv.adapter!!.itemCount == left - 1 }
        }
        pick("One*", R.id.llReplace)
        pick("Two*", R.id.llKeepBoth)
        pick("Three*", R.id.llIgnore)
        assertTrue(screen.isFinishing)
        assertEquals("Note Successfully Restored", toast())
        // Keep both adds a fifth note asynchronously. The checks below expect Replace to have
        // written One* over One at 1000 with body 1x, Keep both to have added Two* with a
        // timestamp above 9000 beside Two, and Ignore to have left Three.
        waitUntil("the kept copy") { notes().size == 5 }
        val kept = notes().associateBy { it.title }
        assertEquals(setOf("One*", "Two", "Two*", "Three", "Four"), kept.keys)
        assertEquals(1000L to "1x", kept["One*"]!!.let { it.timeStamp to it.body })
        assertTrue(kept["Two*"]!!.timeStamp > 9000)
    }

    /** A row that showed a coloured note shows no colour for a note without one. */
    @Test
    fun conflictRowsShowOnlyTheirOwnColour() {
        // Notes 1 to 6 of each list are red and 7 to 20 have no colour. The old and new lists
        // share timestamps 1000 to 20000, so all 20 are clashes.
        fun clashes(prefix: String) = (1..20).map { note(it * 1000L, "$prefix $it", prefix).apply { if (it <= 6) bgColorInt = Color.RED } }
        insert(*clashes("Old").toTypedArray())
        val intent = Intent(app, ConflictsActivity::class.java)
            .putExtra("extra_restore_json_str", ConvertNoteListIntoJsonString(clashes("New"))())
        val rv = start(ConflictsActivity::class.java, intent).binding.rvConflicts
        waitUntil("the clashes") { rv.adapter?.itemCount == 20 }
        // A 600 px tall list shows only a few rows. Twenty scrolls of 200 px move well past the
        // red rows, so the holders shown have been rebound from earlier positions.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 600)
        repeat(20) { rv.scrollBy(0, 200) }
        val shown = (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) as ConflictNotesAdapter.ViewHolder }
        // Every shown row is at position 6 or later, which is an uncoloured note, so any
        // background left on an indicator could only come from an earlier red row.
        assertTrue(shown.isNotEmpty() && shown.all { it.adapterPosition >= 6 })
        assertTrue(shown.all { it.binding.ivOldColorIndicator.background == null && it.binding.ivNewColorIndicator.background == null })
    }
}
