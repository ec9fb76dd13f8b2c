/*
 * Takes a screenshot bitmap, blurs it through fastBlurBitmap on the calling thread, then opens an
 * upload dialog over it whose callback is a BackupUploadDialogCallback for the same activity.
 */
package com.norvonex.myphone.presentation.ui.activity

import android.graphics.Bitmap
import com.norvonex.myphone.common.extension.fastBlurBitmap
import com.norvonex.myphone.presentation.ui.dialogs.UploadDialog

/**
 * Blur bitmap, show upload dialog
 */
internal class BackupDialogLauncher(private val activity: MainActivity) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        val blurredBitmap = activity.fastBlurBitmap(bitmap, 10)
        // The dialog is built and shown inside runOnUiThread, so invoke may be called from a
        // background thread.
        activity.runOnUiThread { prepareAndShowUploadNotesDialog(blurredBitmap) }
    }

    private fun prepareAndShowUploadNotesDialog(blurredBitmap: Bitmap?) {
        val uploadDialog = UploadDialog(activity, blurredBitmap, BackupUploadDialogCallback(activity))
        uploadDialog.show()
    }
}
