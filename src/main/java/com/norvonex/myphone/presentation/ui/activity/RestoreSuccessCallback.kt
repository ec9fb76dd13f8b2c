/*
 * Runs as the success step passed to restoreNotes, closing one restore dialog with a toast.
 */
package com.norvonex.myphone.presentation.ui.activity

import com.norvonex.myphone.common.extension.showToast
import com.norvonex.myphone.presentation.ui.dialogs.RestoreDialog

// Reports a successful restore and closes the restore dialog
internal class RestoreSuccessCallback(
    private val activity: MainActivity,
    private val dialog: RestoreDialog
) : () -> Unit {

    override fun invoke() {
        activity.runOnUiThread { activity.showToast("Notes Restored Successfully") }
        // Only the toast is posted to the UI thread; dismiss is called directly on whichever
        // thread invokes this callback.
        dialog.dismiss()
    }
}
