/*
 * Fills in missing titles on the given list in place and returns the same list: when the first
 * note has no title, each note with viewType 1 takes the first space-separated word of its text.
 */
package com.norvonex.myphone.domain.usecases.getNoteFromPref

import com.norvonex.myphone.data.model.NoteOld

class GetOldNoteList (
    val notes: java.util.ArrayList<NoteOld>,
    ) {

    operator fun invoke(): ArrayList<NoteOld> {

        if (notes.size > 0 && notes.get(0).title == null) {
            for (i in 0 until notes.size) {
                if (notes.get(i).viewType == 1) {
                    // For text "Buy milk today" the title becomes "Buy"; text with no space
                    // becomes its own title.
                    val stringArray = notes.get(i).noteText.split(" ").toTypedArray()
                    notes.get(i).title = stringArray[0]
                }
            }
        }

        return notes
    }
}
