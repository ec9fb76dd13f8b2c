/*
 * Sets the background colour integer of one note by id through the DAO and returns the DAO's Int
 * result.
 */
package com.norvonex.myphone.domain.usecases.noteDatabaseUsecases

import com.norvonex.myphone.data.NoteDao

class UpdateNoteBgColor (
    private val noteDao: NoteDao,
    private val noteId: Int,
    private val bgColorInt: Int,
    ) {

    operator fun invoke() : Int{
        return noteDao.updateBgColorInt(noteId,bgColorInt)
    }
}
