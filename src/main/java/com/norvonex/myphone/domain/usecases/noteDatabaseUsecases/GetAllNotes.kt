/*
 * Returns the list of all notes exactly as the DAO's getAllNotes yields it.
 */
package com.norvonex.myphone.domain.usecases.noteDatabaseUsecases

import com.norvonex.myphone.data.NoteDao
import com.norvonex.myphone.data.model.Note

class GetAllNotes(
    private val noteDao: NoteDao
    ) {
    operator fun invoke(): List<Note> {
        return noteDao.getAllNotes()
    }
}
