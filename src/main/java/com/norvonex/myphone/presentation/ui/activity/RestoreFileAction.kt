/*
 * Reads the locally stored backup text and asks the view model to restore notes from it, with
 * callbacks that update the same restore dialog.
 */
package com.norvonex.myphone.presentation.ui.activity

import com.norvonex.myphone.common.extension.readBackUpFile
import com.norvonex.myphone.presentation.ui.dialogs.RestoreDialog

/**
 * Read back up file from local storage and restore all the notes
 */
internal class RestoreFileAction(
    private val activity: MainActivity,
    private val dialog: RestoreDialog
) : () -> Unit {
    override fun invoke() {
        val fileText = activity.readBackUpFile()
        // A null read ends quietly: no restore runs and the dialog stays open.
        if (fileText != null) {
            val conflictCallback = RestoreConflictCallback(activity, dialog)
            // The conflict callback shows the conflict state on the dialog, and the success
            // callback closes it.
            val successCallback = RestoreSuccessCallback(activity, dialog)

            activity.mViewModel.restoreNotes(fileText, conflictCallback, successCallback)
        }
    }
}
