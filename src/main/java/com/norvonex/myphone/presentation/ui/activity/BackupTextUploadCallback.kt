package com.norvonex.myphone.presentation.ui.activity

import com.norvonex.myphone.common.extension.saveBackupTextIntoFile
import com.norvonex.myphone.common.extension.showToast
import com.norvonex.myphone.presentation.ui.dialogs.UploadDialog
import java.io.IOException

/**
 * Saves the backup text into a file and uploads the file, then dismisses the upload dialog once
 * the upload has succeeded.
 */
internal class BackupTextUploadCallback(
    private val activity: MainActivity,
    private val dialog: UploadDialog
) : (String) -> Unit {

    override fun invoke(backedUpText: String) {
        try {
            activity.saveBackupTextIntoFile(backedUpText)
            // A missing folder is created. Otherwise any existing backup file is deleted before the
            // new file is uploaded.
            if (!activity.isBackupFolderExists()) {
                activity.createBackupFolderInDrive()
            } else {
                activity.deleteExistingBackupFile()
            }
            // Dialog and toast are touched only on the UI thread. If the upload returns false, the
            // dialog stays open.
            if (activity.uploadBackupFile()) {
                activity.runOnUiThread {
                    dialog.dismiss()
                    activity.showToast("Note Backed up successfully..")
                }
            }
        } catch (e: IOException) {
            // A failed write or Drive call closes the dialog with a message.
            e.printStackTrace()
            activity.runOnUiThread {
                dialog.dismiss()
                activity.showToast("Something went wrong")
            }
        }
    }
}
