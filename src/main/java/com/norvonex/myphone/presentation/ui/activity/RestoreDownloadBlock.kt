package com.norvonex.myphone.presentation.ui.activity

import com.norvonex.myphone.common.extension.showToast
import com.norvonex.myphone.presentation.ui.dialogs.RestoreDialog
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

/**
 * Download backup file from google drive, then restore the notes from it
 */
internal class RestoreDownloadBlock(
    private val activity: MainActivity,
    private val dialog: RestoreDialog
) {
    /**
     * Declared as a CoroutineScope extension so an instance can be called inside a coroutine
     * scope.
     */
    suspend operator fun CoroutineScope.invoke() {
        // A failed Drive call (no backup file, no network) closes the dialog with a message.
        try {
            activity.downloadBackedUpFile(RestoreFileAction(activity,dialog))
        } catch (e: IOException) {
            e.printStackTrace()
            activity.runOnUiThread {
                dialog.dismiss()
                activity.showToast("Something went wrong")
            }
        }
    }
}
