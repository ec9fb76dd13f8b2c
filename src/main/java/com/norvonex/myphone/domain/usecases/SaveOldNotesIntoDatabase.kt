/*
 * Inserts each note of the given list into the database, one InsertNote call per note in list
 * order, ignoring each returned value.
 */
package com.norvonex.myphone.domain.usecases

import com.norvonex.myphone.data.NoteDao
import com.norvonex.myphone.data.model.Note
import com.norvonex.myphone.domain.usecases.noteDatabaseUsecases.InsertNote

class SaveOldNotesIntoDatabase (
    val notes: ArrayList<Note>,
    private val noteDao: NoteDao
) {
    operator fun invoke(){

        notes.forEach {
            InsertNote(noteDao,it).invoke()
        }
    }
}
