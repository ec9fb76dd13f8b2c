/*
 * Sends a new title, body and reminder timestamp for the note with this id to the DAO in one call
 * and returns its Int result.
 */
package com.norvonex.myphone.domain.usecases.noteDatabaseUsecases

import com.norvonex.myphone.data.NoteDao

class UpdateNote (
    private val noteDao: NoteDao,
    val id: Int,
    val title: String,
    private val body: String,
    private val reminderTimestamp : Long,
    ) {
    operator fun invoke() : Int{
        return noteDao.updateNote(id,title,body,reminderTimestamp)
    }
}
