/*
 * Inserts one note through the DAO and returns the Long the DAO gives back;
 * SaveOldNotesIntoDatabase calls it once per note.
 */
package com.norvonex.myphone.domain.usecases.noteDatabaseUsecases

import com.norvonex.myphone.data.NoteDao
import com.norvonex.myphone.data.model.Note

class InsertNote (
    private val noteDao: NoteDao,
    private val note: Note
    ) {
    operator fun invoke() : Long{
        return noteDao.insertNote(note)
    }
}
