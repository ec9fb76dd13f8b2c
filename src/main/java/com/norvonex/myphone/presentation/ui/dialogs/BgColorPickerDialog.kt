/*
 * Builds and shows a dialog of background colours as soon as the object is constructed, laying the
 * note_bgs integer array out in a three-column grid. Tapping a colour passes its int value to the
 * callback and then closes the dialog.
 */
package com.norvonex.myphone.presentation.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import androidx.recyclerview.widget.GridLayoutManager
import com.norvonex.myphone.R
import com.norvonex.myphone.databinding.LayoutColorBgPickerDialogBinding
import com.norvonex.myphone.presentation.adapter.ColorBgAdapter

class BgColorPickerDialog(private val context: Context, callBack: (Int) -> Unit) {

    init {
        val dialog = Dialog(context, R.style.WideDialog90)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding: LayoutColorBgPickerDialogBinding =
            LayoutColorBgPickerDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        // The back button cannot close the dialog, but a touch outside it can, and in that case
        // the callback is never invoked.
        dialog.setCanceledOnTouchOutside(true)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val colors = context.resources.getIntArray(R.array.note_bgs).asList()
        val colorBgAdapter = ColorBgAdapter(colors) {
            callBack(it)
            dialog.dismiss()
        }
        // With three columns, nine colours fill three rows.
        binding.rvNoteColor.layoutManager = GridLayoutManager(context, 3)
        binding.rvNoteColor.adapter = colorBgAdapter
        dialog.show()
    }
}
