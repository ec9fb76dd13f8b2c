/*
 * Gives the note screen its database operations. Each one builds a use case object around the DAO
 * and invokes it at once. Reads reach the screen through LiveData posted from background threads,
 * and writes report success through callbacks run on the IO thread. updateNote, insertNote and
 * getNoteByCreatedTime return their result on the caller's thread without switching dispatcher.
 */
package com.norvonex.myphone.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvonex.myphone.data.NoteDao
import com.norvonex.myphone.data.model.Note
import com.norvonex.myphone.domain.usecases.noteDatabaseUsecases.DeleteNote
import com.norvonex.myphone.domain.usecases.noteDatabaseUsecases.GetNoteByCreatedTime
import com.norvonex.myphone.domain.usecases.noteDatabaseUsecases.GetNoteById
import com.norvonex.myphone.domain.usecases.noteDatabaseUsecases.InsertNote
import com.norvonex.myphone.domain.usecases.noteDatabaseUsecases.UpdateNote
import com.norvonex.myphone.domain.usecases.noteDatabaseUsecases.UpdateNoteBgColor
import com.norvonex.myphone.domain.usecases.noteDatabaseUsecases.UpdateNoteReminder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class AddNoteViewModel @Inject constructor(private val noteDao: NoteDao)
    : ViewModel() {

    val note = MutableLiveData<Note?>()
    val isNoteEdited = MutableLiveData<Boolean>()

    /**
     *Get Note By Id
     * @param id noteId
     * */
    fun getNote(id: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            // Uses postValue because this runs off the main thread.
            note.postValue(GetNoteById(noteDao, id)())
        }
    }

    fun setNoteEdited(isEdited: Boolean) {
        // The value starts null, so the first call always posts, and repeated equal calls after
        // that notify no observers.
        if (isNoteEdited.value != isEdited)
            isNoteEdited.postValue(isEdited)
    }

    fun updateNote(
        id: Int,
        title: String,
        body: String,
        reminderTimestamp: Long
    ): Int = UpdateNote(noteDao, id, title, body, reminderTimestamp)()

    fun insertNote(note: Note): Long = InsertNote(noteDao, note)()

    fun deleteNote(id: Int, callBack: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The callback gets true only when at least one row was deleted. It runs on the IO
            // thread, so callers must switch threads before touching views.
            val i = DeleteNote(noteDao, id)()
            callBack(i > 0)
        }
    }

    fun updateReminderTimeStamp(
        id: Int,
        reminderTimestamp: Long,
        callBack: ((Boolean) -> Unit)
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Reports true when the reminder update changed at least one row, again on the IO
            // thread.
            callBack.invoke(
                UpdateNoteReminder(
                    noteDao,
                    id,
                    reminderTimestamp
                )() > 0
            )
        }
    }

    fun getNoteByCreatedTime(timeStamp: Long): Note = GetNoteByCreatedTime(noteDao, timeStamp)()

    fun updateNoteBgColorInt(noteId: Int, bgColorInt: Int) {
        // Nothing is reported back when this completes or fails.
        CoroutineScope(Dispatchers.IO).launch {
            UpdateNoteBgColor(noteDao, noteId, bgColorInt)()
        }
    }
}
