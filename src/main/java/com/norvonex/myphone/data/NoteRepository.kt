/*
 * Passes note inserts through to NoteDao and returns the generated row id.
 */
package com.norvonex.myphone.data

import com.norvonex.myphone.data.model.Note

class NoteRepository(private val noteDao: NoteDao) {
    suspend fun insertNote(note: Note): Long {
        return noteDao.insertNote(note)
    }
}
