/*
 * Deletes the note with the given id through the DAO and returns the DAO's Int result.
 */
package com.norvonex.myphone.domain.usecases.noteDatabaseUsecases

import com.norvonex.myphone.data.NoteDao

class DeleteNote (
    private val noteDao: NoteDao,
    private val noteId: Int
    ) {
    operator fun invoke(): Int {
        return noteDao.deleteNote(noteId)
    }
}
