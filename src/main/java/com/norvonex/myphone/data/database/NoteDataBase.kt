/*
 * Room database at schema version 1 with a single notes table built from Note, exposing NoteDao
 * for its queries.
 */
package com.norvonex.myphone.data.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.norvonex.myphone.data.NoteDao
import com.norvonex.myphone.data.model.Note

@Database(entities = [Note::class], version = 1, exportSchema = false)
abstract class NoteDataBase : RoomDatabase() {
    abstract fun getNoteDao(): NoteDao
}
