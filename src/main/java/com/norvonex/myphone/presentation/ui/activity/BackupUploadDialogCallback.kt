package com.norvonex.myphone.presentation.ui.activity

import com.norvonex.myphone.presentation.ui.dialogs.UploadDialog

/**
 * Prepares the notes for upload when the upload dialog asks for it, and hands the backup text on
 * to BackupTextUploadCallback.
 */
internal class BackupUploadDialogCallback(private val activity: MainActivity) : (UploadDialog) -> Unit {

    override fun invoke(uploadDialog: UploadDialog) {
        // The dialog is passed along so the text callback can dismiss it after a successful
        // upload.
        activity.mViewModel.prepareForUploadNotes(
            BackupTextUploadCallback(
                activity, uploadDialog
            )
        )
    }
}
