/*
 * Does the same as UpdateNote but also passes a background colour, so title, body, reminder
 * timestamp and colour go to the DAO in one call, whose Int result is returned.
 */
package com.norvonex.myphone.domain.usecases.noteDatabaseUsecases

import com.norvonex.myphone.data.NoteDao

class UpdateNoteWithNoteColor (
    private val noteDao: NoteDao,
    val id: Int,
    val title: String,
    private val body: String,
    private val reminderTimestamp : Long,
    private val bgColorInt: Int,
    ) {
    operator fun invoke() : Int{
        return noteDao.updateNoteWithNoteColor(id,title,body,reminderTimestamp,bgColorInt)
    }
}
