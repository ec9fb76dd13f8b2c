package com.norvonex.myphone.presentation.ui.activity

import com.norvonex.myphone.common.extension.saveBackupTextIntoFile
import com.norvonex.myphone.common.extension.showToast
import com.norvonex.myphone.presentation.ui.dialogs.UploadDialog
import java.io.IOException

/**Purpose:
- Save backed up string text into file and upload the file
- dismiss upload dialog once upload is successful.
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
