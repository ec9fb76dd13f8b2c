package com.norvonex.myphone.presentation.ui.activity

import com.norvonex.myphone.presentation.ui.dialogs.RestoreDialog

// Shows the conflict state on the restore dialog
internal class RestoreConflictCallback(
    private val activity: MainActivity,
    private val dialog: RestoreDialog
) : () -> Unit {

    override fun invoke() {
        // The dialog update is posted to the UI thread, whatever thread invokes this.
        activity.runOnUiThread { dialog.updateUIForConflict() }
    }
}
