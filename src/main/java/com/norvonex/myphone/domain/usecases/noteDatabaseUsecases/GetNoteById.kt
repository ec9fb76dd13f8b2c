/*
 * Loads one note by its integer id from the DAO and returns it as is.
 */
package com.norvonex.myphone.domain.usecases.noteDatabaseUsecases

import com.norvonex.myphone.data.NoteDao
import com.norvonex.myphone.data.model.Note

class GetNoteById(
    val noteDao: NoteDao,
    val id : Int
) {

    operator fun invoke() : Note {
        return noteDao.getNote(id)
    }
}
