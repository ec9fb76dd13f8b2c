/*
 * Room entity for the notes table, where a null id lets Room assign one on insert.
 */
package com.norvonex.myphone.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "notes")
data class Note(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var timeStamp: Long,
    var title: String,
    var body: String,
    var type: Int,
    var reminderTimeStamp: Long = 0,
    var bgColorInt: Int
) {

    /**
     * Not stored, so each note read from the database starts unselected.
     */
    @Ignore
    var isSelected: Boolean = false

}
