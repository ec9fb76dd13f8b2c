/*
 * Compares a list of notes to recover against the notes already stored locally, then writes the
 * notes the user picks back into the database. getConflictsList reads all local notes and sorts
 * each incoming note into a conflict pair, a new note, or a skipped duplicate. It posts the
 * results to the two LiveData fields, which the screen observes before calling the insert or
 * replace methods. Each public method launches its own coroutine on Dispatchers.IO and returns at
 * once.
 */
package com.norvonex.myphone.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvonex.myphone.data.NoteDao
import com.norvonex.myphone.data.model.ConflictModel
import com.norvonex.myphone.data.model.Note
import com.norvonex.myphone.domain.usecases.noteDatabaseUsecases.GetAllNotes
import com.norvonex.myphone.domain.usecases.noteDatabaseUsecases.GetNoteByCreatedTime
import com.norvonex.myphone.domain.usecases.noteDatabaseUsecases.InsertNote
import com.norvonex.myphone.domain.usecases.noteDatabaseUsecases.UpdateNoteWithNoteColor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ConflictsViewModel @Inject constructor(
    private val noteDao: NoteDao
): ViewModel() {

     /**
      * Each item pairs a stored note with an incoming note that has the same timeStamp but
      * different content.
      */
     var conflictsNoteLiveData = MutableLiveData<ArrayList<ConflictModel>>()
     /**
      * Incoming notes that match no stored note by timestamp conflict or by content.
      */
     var uniqueNoteLiveData = MutableLiveData<ArrayList<Note>>()

    private fun getAllNotes() : ArrayList<Note> {
        // The cast requires the use case to return an ArrayList at runtime.
        return GetAllNotes(noteDao).invoke() as ArrayList<Note>
    }

    fun getConflictsList(listToRecover : ArrayList<Note>) {
        CoroutineScope(Dispatchers.IO).launch {
            val uniqueNoteList = arrayListOf<Note>()
            val conflictsListToReturn = arrayListOf<ConflictModel>()
            val localNoteList = getAllNotes()

            for(cloudNote in listToRecover) {
                    // This is a conflict when a stored note has the same timeStamp but a different
                    // title or body. For example, stored {ts=100, "A", "x"} and incoming {ts=100,
                    // "A", "y"} form a conflict.
                    val isNoteExistsWithSameTimeStampButDifferentValues =
                        localNoteList.any {
                            localnote ->
                            localnote.timeStamp == cloudNote.timeStamp &&
                                    (localnote.title != cloudNote.title || localnote.body != cloudNote.body)
                        }
                    if(isNoteExistsWithSameTimeStampButDifferentValues) {
                        // The stored note is fetched again by timestamp and placed first in the
                        // pair, with the incoming note second.
                        conflictsListToReturn.add(
                            ConflictModel(
                                GetNoteByCreatedTime(
                                    noteDao = noteDao,
                                    timeStamp = cloudNote.timeStamp
                                ).invoke(), cloudNote
                            )
                        )
                    } else {
                        // This check matches on title and body only and ignores the timestamp.
                        // Incoming {ts=200, "A", "x"} therefore matches stored {ts=100, "A", "x"}
                        // and is dropped.
                        val isExactSameNoteExists = localNoteList.any {
                            localnote -> localnote.title == cloudNote.title && localnote.body == cloudNote.body
                        }
                        if(!isExactSameNoteExists) {
                            uniqueNoteList.add(cloudNote)
                        }
                    }
            }
            // postValue is used because this runs off the main thread. Both lists are posted even
            // when they are empty.
            conflictsNoteLiveData.postValue(conflictsListToReturn)
            uniqueNoteLiveData.postValue(uniqueNoteList)
        }
    }


    fun insertNote(note : Note) {
        CoroutineScope(Dispatchers.IO).launch {
            InsertNote(
                noteDao = noteDao,
                note = note
            ).invoke()
        }
    }

    fun insertAllNotes(noteList : ArrayList<Note>) {
        CoroutineScope(Dispatchers.IO).launch {
            // Notes are inserted one at a time in list order within a single coroutine.
            for(note in noteList) {
                InsertNote(
                    noteDao = noteDao,
                    note = note
                ).invoke()
            }
        }
    }

    /**
     * Overwrites the row with this id using the note's title, body, reminder and colour. The
     * callback runs only after the update returns.
     */
    fun replaceNote(id :Int, note: Note, callBack: () -> Unit)  {
        CoroutineScope(Dispatchers.IO).launch {
            UpdateNoteWithNoteColor(
                noteDao = noteDao,
                id = id,
                title = note.title,
                body = note.body,
                reminderTimestamp = note.reminderTimeStamp,
                bgColorInt = note.bgColorInt
            ).invoke()
            // Switching to Main lets the callback touch views.
            withContext(Dispatchers.Main) {
                callBack.invoke()
            }
        }
    }
}
