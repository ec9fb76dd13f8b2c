/*
 * Fetches the notes of one type by passing the stored noteType to the DAO and returning its list
 * unchanged.
 */
package com.norvonex.myphone.domain.usecases.noteDatabaseUsecases

import com.norvonex.myphone.data.NoteDao
import com.norvonex.myphone.data.model.Note

class GetAllNotesByType (
    private val noteDao: NoteDao,
    private val noteType : Int
    ) {

    operator fun invoke(): List<Note> {
        return noteDao.getAllNotesByType(noteType)
    }
}
