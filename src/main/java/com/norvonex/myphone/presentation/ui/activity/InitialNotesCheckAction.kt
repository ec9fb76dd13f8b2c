/*
 * Adds default notes only when the view model reports zero notes and the pre_default_note_added
 * preference is false or unset.
 */
package com.norvonex.myphone.presentation.ui.activity

import com.norvonex.myphone.common.extension.getNotePreference

/**
 * Check if defaults notes are already added or not.
 */
class InitialNotesCheckAction(private val activity: MainActivity): () -> Unit{

    override fun invoke() {
        val isNoNotesProvided = activity.mViewModel.getTotalNotesCount() == 0
        if (isNoNotesProvided) {
            val defaultNotePref = activity.getNotePreference()
            val isNoteDefaultAdded =
                defaultNotePref.getBoolean("pre_default_note_added", false)
            if (!isNoteDefaultAdded) {
                // AddSystemInfoNoteAction is handed over for the view model to run; nothing here
                // writes the preference flag.
                activity.mViewModel.addSimpleDefaultNotes(activity, AddSystemInfoNoteAction(activity))
            }
        }
    }
}
