/*
 * Works as a no-argument action that builds one system information note from the activity and
 * hands it to the activity's view model to insert.
 */
package com.norvonex.myphone.presentation.ui.activity

import androidx.core.content.ContextCompat
import com.norvonex.myphone.R
import com.norvonex.myphone.data.model.Note

/**
 * Add system info note into db
 */
class AddSystemInfoNoteAction(private val activity: MainActivity): () -> Unit{

    override fun invoke() {
        // The id is null and the timestamp is the current time in milliseconds.
        val infoNote = Note(
            null,
            System.currentTimeMillis(),
            "System Information",
            activity.getDeviceInfoJsonObject(),
            1,
            0,
            ContextCompat.getColor(activity, R.color.bg_color_7)
        )
        activity.mViewModel.insertNote( infoNote)
    }
}
