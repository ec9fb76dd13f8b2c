/*
 * Looks up a single note by its creation timestamp through the DAO, declared to return a non-null
 * Note.
 */
package com.norvonex.myphone.domain.usecases.noteDatabaseUsecases

import com.norvonex.myphone.data.NoteDao
import com.norvonex.myphone.data.model.Note

class GetNoteByCreatedTime(
    val noteDao: NoteDao,
    private val timeStamp: Long
) {

    operator fun invoke() : Note {
        return noteDao.getNoteByCreatedTime(timeStamp)
    }
}
