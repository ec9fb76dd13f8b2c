/*
 * Moves notes between storage forms through the injected noteDao: it migrates old notes kept as
 * JSON in SharedPreferences into the database, seeds default notes, turns every note into a JSON
 * string for upload, and restores notes from such a string. Each operation builds a fresh use case
 * object around noteDao and invokes it at once. The migration, upload and restore paths launch
 * their own CoroutineScope on Dispatchers.IO instead of viewModelScope, so that work outlives the
 * call that starts it and reports back through callbacks. Preference flags record when migration
 * or seeding has happened.
 */
package com.norvonex.myphone.presentation.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import com.google.gson.reflect.TypeToken
import com.norvonex.myphone.R
import com.norvonex.myphone.common.extension.getFromJson
import com.norvonex.myphone.common.extension.getNotePreference
import com.norvonex.myphone.data.NoteDao
import com.norvonex.myphone.data.model.Note
import com.norvonex.myphone.data.model.NoteOld
import com.norvonex.myphone.domain.usecases.SaveOldNotesIntoDatabase
import com.norvonex.myphone.domain.usecases.backup.ConvertNoteListIntoJsonString
import com.norvonex.myphone.domain.usecases.getNoteFromPref.ConvertOldNoteListIntoNew
import com.norvonex.myphone.domain.usecases.getNoteFromPref.GetOldNoteList
import com.norvonex.myphone.domain.usecases.noteDatabaseUsecases.GetAllNotes
import com.norvonex.myphone.domain.usecases.noteDatabaseUsecases.InsertNote
import com.norvonex.myphone.domain.usecases.restore.GetNoteListFromJsonStr
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MainViewModel @Inject constructor(
    private val noteDao: NoteDao,
) : ViewModel() {


    /*
    On first launch
    pref try to find old notes in shared preference
    convert them into new note format and save in database
     */
    suspend fun syncNoteFromPrefToDatabase(
        context: Context,
        preferences: SharedPreferences,
        addDefaultNotes: () -> Unit
    ) {
        // A missing key yields the empty default, so the not-null assertion holds; when the parsed
        // result is non-null but this string is empty, neither migration nor the default notes
        // run.
        val notesJson = preferences.getString("pref_notes", "")!!
        // The anonymous TypeToken subclass keeps the generic element type NoteOld, which a plain
        // List class would lose, so parsing produces typed old notes.
        val noteType = object : TypeToken<List<NoteOld?>?>() {}.type
        val notes = context.getFromJson(
            noteType,
            notesJson
        )

        // A null parse result is taken to mean there is nothing to migrate, and the caller's
        // addDefaultNotes callback runs instead.
        notes?.let {
            if (notesJson.isNotEmpty()) {
                val oldNotes = GetOldNoteList(it).invoke()
                val newNotes = ConvertOldNoteListIntoNew(oldNotes).invoke()
                // The save runs in a detached scope, so this suspend function returns before the
                // notes are written or the flag is set, and the caller cannot wait for either.
                CoroutineScope(Dispatchers.IO).launch {
                    // The cast needs the converter to return an ArrayList; any other list type
                    // throws ClassCastException inside the coroutine.
                    SaveOldNotesIntoDatabase(newNotes as ArrayList<Note>, noteDao).invoke()
                    // The synced flag is committed only after the save returns, so a save that
                    // throws leaves the flag unset.
                    context.getNotePreference().edit(commit = true) {
                        putBoolean("pref_note_synced", true)
                    }
                }
            }
        } ?: addDefaultNotes.invoke()


    }

    /**
     * Runs on the calling thread and loads every note just to count them.
     */
    fun getTotalNotesCount() = GetAllNotes(noteDao).invoke().size

    fun addSimpleDefaultNotes(context: Context, added: () -> Unit) {
        // The flag is committed before any insert, so it reads true even if a later insert throws.
        context.getNotePreference().edit(commit = true) {
            putBoolean("pre_default_note_added", true)
        }
        // Each timestamp comes from its own currentTimeMillis call, so notes built within the same
        // millisecond share a timestamp, which restoreNotes uses as its match key.
        val note1 =
            Note(
                timeStamp = System.currentTimeMillis(),
                title = "Get Started with Notes",
                body = "Create Notes to Save Information with ease.",
                type = 0,
                bgColorInt = ContextCompat.getColor(context, R.color.bg_color_2)
            )

        val note2 = Note(
            timeStamp = System.currentTimeMillis(),
            title = "Sync Notes",
            body = "Never lost notes with backup and restore option",
            type = 0,
            bgColorInt = ContextCompat.getColor(context, R.color.bg_color_3),
        )

        // Notes of type 1 hold a JSON checklist in body, one object per item with its own type,
        // text and isChecked state; the type 0 notes above hold plain text.
        val note3 = Note(
            timeStamp = System.currentTimeMillis(),
            title = "Personal notes",
            body = "{\"body\":[{\"type\":0,\"body\":\"Exercise for 30 minutes\",\"isChecked\":false},{\"type\":0,\"body\":\"Study for 2 hours\",\"isChecked\":true},{\"type\":0,\"body\":\"Eat healthy dinner\",\"isChecked\":false}]}",
            type = 1,
            bgColorInt = ContextCompat.getColor(context, R.color.bg_color_4),
        )

        val note4 = Note(
            timeStamp = System.currentTimeMillis(),
            title = "To-Do list",
            body = "{\"body\":[{\"type\":0,\"body\":\"Pay bills\",\"isChecked\":false},{\"type\":0,\"body\":\"Submit project report\",\"isChecked\":false},{\"type\":0,\"body\":\"Plan weekend trip\",\"isChecked\":false}]}",
            type = 1,
            bgColorInt = ContextCompat.getColor(context, R.color.bg_color_5),
        )

        val note5 = Note(
            timeStamp = System.currentTimeMillis(),
            title = "Important Tasks",
            body = "{\"body\":[{\"type\":0,\"body\":\"Prepare for job interview\",\"isChecked\":false},{\"type\":0,\"body\":\"Research on new business idea\",\"isChecked\":false},{\"type\":0,\"body\":\"Practice playing cricket for 1 hour\",\"isChecked\":false}]}",
            type = 1,
            bgColorInt = ContextCompat.getColor(context, R.color.bg_color_6),
        )

        InsertNote(noteDao, note1).invoke()
        InsertNote(noteDao, note2).invoke()
        InsertNote(noteDao, note3).invoke()
        InsertNote(noteDao, note4).invoke()
        InsertNote(noteDao, note5).invoke()
        // Called on the calling thread once all five inserts have returned.
        added.invoke()


    }

    fun insertNote(note: Note) =
        InsertNote(noteDao, note).invoke()

    /**
     * Unlike addSimpleDefaultNotes, this sets no preference flag and takes no completion callback.
     */
    fun addCheckListDefaultNotes(context: Context) {

        val note1 = Note(
            timeStamp = System.currentTimeMillis(),
            title = "Personal notes",
            body = "{\"body\":[{\"type\":0,\"body\":\"Exercise for 30 minutes\",\"isChecked\":false},{\"type\":0,\"body\":\"Study for 2 hours\",\"isChecked\":true},{\"type\":0,\"body\":\"Eat healty dinner\",\"isChecked\":false}]}",
            type = 1,
            bgColorInt = ContextCompat.getColor(context, R.color.bg_color_4),
        )

        val note2 = Note(
            timeStamp = System.currentTimeMillis(),
            title = "To-Do list",
            body = "{\"body\":[{\"type\":0,\"body\":\"Pay bills\",\"isChecked\":false},{\"type\":0,\"body\":\"Submit project report\",\"isChecked\":false},{\"type\":0,\"body\":\"Plan weekend trip\",\"isChecked\":false}]}",
            type = 1,
            bgColorInt = ContextCompat.getColor(context, R.color.bg_color_5),
        )

        val note3 = Note(
            timeStamp = System.currentTimeMillis(),
            title = "Important Tasks",
            body = "{\"body\":[{\"type\":0,\"body\":\"Prepare for job interview\",\"isChecked\":false},{\"type\":0,\"body\":\"Research on nee business idea\",\"isChecked\":false},{\"type\":0,\"body\":\"Practice playing cricket for 1 hour\",\"isChecked\":false}]}",
            type = 1,
            bgColorInt = ContextCompat.getColor(context, R.color.bg_color_6),
        )


        InsertNote(noteDao, note1).invoke()
        InsertNote(noteDao, note2).invoke()
        InsertNote(noteDao, note3).invoke()

    }

    fun prepareForUploadNotes(callback: (String) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val allNotes = GetAllNotes(noteDao).invoke()
            allNotes.forEach {
                // Clearing the ids on the loaded objects keeps database keys out of the JSON, so
                // restored notes get fresh ids when inserted.
                it.id = null
            }
            val noteStr = ConvertNoteListIntoJsonString(allNotes).invoke()
            // The callback runs on the IO thread, not the main thread.
            callback.invoke(noteStr)
        }
    }

    private fun getAllNotes(): ArrayList<Note> {
        return GetAllNotes(noteDao).invoke() as ArrayList<Note>
    }

    /*
    Check if note exits
    Restore not Exists
    Ignore if note exists
     */

    fun restoreNotes(
        str: String,
        onConflictFound: () -> Unit,
        onRestored: () -> Unit,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val fromNotes = GetNoteListFromJsonStr(str).invoke()
            val allNotes = getAllNotes()

            var isConflicts = false

            val nonConflictedNotes = ArrayList<Note>()

            fromNotes.forEach {

                // A backup note matches when any local note has the same timestamp. For example, a
                // backup note at 1000 whose title and body equal those of some local note is
                // skipped; with different text it sets the conflict flag; with no local note at
                // 1000 it is queued for insertion.
                if (allNotes.any { n -> n.timeStamp == it.timeStamp }) {
                    // This compares title and body against every local note, not only the one with
                    // the matching timestamp.
                    if (allNotes.any { n -> n.title == it.title && n.body == it.body }) {
                        // an identical note is already present
                    } else {
                        if (!isConflicts)
                            isConflicts = true
                    }
                } else {
                    nonConflictedNotes.add(it)
                }
            }

            // Restoring is all or nothing: a single conflict means nothing is inserted, and
            // onConflictFound runs on the IO thread.
            if (isConflicts) {
                onConflictFound.invoke()
            } else {
                nonConflictedNotes.forEach {
                    InsertNote(noteDao, it).invoke()
                }
                // Only the success callback is moved to the main thread, after all inserts have
                // returned.
                withContext(Dispatchers.Main) {
                    onRestored.invoke()
                }

            }

        }
    }


}
