package com.norvonex.myphone.data.model

import java.io.Serializable

/**
 * A note in the old format: NoteActivity keeps a list of these as JSON in the default preferences
 * (pref_notes), and MainViewModel moves them into the database. noteCreatedDate has the form
 * "dd MM yy hh:mm a". Two notes are equal when their noteId is.
 */
class NoteOld : Serializable {
    var noteId: Int = 0
    var viewType: Int = 0
    var title: String? = null
    var noteText: String = ""
    var noteCreatedDate: String = ""
    var isEdited: Boolean = false

    override fun equals(other: Any?): Boolean {
        return other is NoteOld && other.noteId == noteId
    }

    override fun hashCode(): Int {
        return noteId
    }
}
