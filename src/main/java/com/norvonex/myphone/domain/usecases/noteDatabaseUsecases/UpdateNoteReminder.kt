/*
 * Passes the note id and new reminder timestamp to the DAO's updateReminder and returns its Int
 * result.
 */
package com.norvonex.myphone.domain.usecases.noteDatabaseUsecases

import com.norvonex.myphone.data.NoteDao

class UpdateNoteReminder(
    val noteDao: NoteDao,
    val id : Int,
    private val reminderTimestamp: Long
) {

    operator fun invoke() : Int{
        return noteDao.updateReminder(id, reminderTimestamp)
    }
}
