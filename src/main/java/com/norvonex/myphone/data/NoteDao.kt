/*
 * Declares the Room queries on the notes table: one insert that returns the new row id, and
 * lookups by id, by creation timestamp or by type. Each update rewrites only the named columns of
 * the row with the given id, and there is a delete by id. Update and delete calls return how many
 * rows they changed, so 0 means no note had that id.
 */
package com.norvonex.myphone.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.norvonex.myphone.data.model.Note

@Dao
interface NoteDao {
    @Insert
    fun insertNote(note: Note): Long

    @Query("SELECT * FROM notes WHERE id = :id")
    fun getNote(id: Int): Note

    @Query("SELECT * FROM notes WHERE timeStamp = :timestamp")
    fun getNoteByCreatedTime(timestamp: Long): Note

    @Query("SELECT * FROM notes")
    fun getAllNotes(): List<Note>

    @Query("SELECT * FROM notes WHERE type = :noteType")
    fun getAllNotesByType(noteType: Int): List<Note>

    /**
     * Leaves type, timeStamp and bgColorInt untouched, while updateNoteWithNoteColor also writes
     * bgColorInt.
     */
    @Query("UPDATE notes SET title = :title, body = :bodyTxt, reminderTimeStamp = :reminderTimeStamp WHERE id = :id")
    fun updateNote(id: Int, title: String?, bodyTxt: String?, reminderTimeStamp: Long): Int

    @Query("UPDATE notes SET reminderTimeStamp = :reminderTimeStamp WHERE id = :id")
    fun updateReminder(id: Int, reminderTimeStamp: Long): Int

    @Query("UPDATE notes SET title = :title, body = :bodyTxt, reminderTimeStamp = :reminderTimeStamp, bgColorInt = :bgColorInt WHERE id = :id")
    fun updateNoteWithNoteColor(id: Int, title: String?, bodyTxt: String?, reminderTimeStamp: Long, bgColorInt: Int): Int

    @Query("UPDATE notes SET bgColorInt = :bgColorInt WHERE id = :id")
    fun updateBgColorInt(id: Int, bgColorInt: Int): Int

    @Query("DELETE FROM notes WHERE id = :noteId")
    fun deleteNote(noteId: Int): Int
}
