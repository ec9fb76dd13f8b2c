/*
 * Maps old-format notes to new Note objects, keeping the text, turning the created date into a
 * timestamp with getTimeStamp and passing null for the first constructor argument and zeros for
 * the last three.
 */
package com.norvonex.myphone.domain.usecases.getNoteFromPref

import com.norvonex.myphone.common.extension.getTimeStamp
import com.norvonex.myphone.data.model.Note
import com.norvonex.myphone.data.model.NoteOld

class ConvertOldNoteListIntoNew (
    private val oldNotes: ArrayList<NoteOld>
) {
    operator fun invoke(): List<Note> {

        // Converting NoteOld to Note
        return oldNotes.map { item ->
            val text = item.noteText
            // A null title becomes an empty string, so every converted note gets a non-null name.
            val name = item.title ?: ""
            val createdDate = item.noteCreatedDate

            val timestamp = createdDate.getTimeStamp()

            Note(
                null,
                timestamp,
                name,
                text,
                0,
                0L,
                0,
            )
        }
    }
}
