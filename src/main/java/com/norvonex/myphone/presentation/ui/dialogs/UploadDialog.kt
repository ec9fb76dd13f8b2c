/*
 * A dialog pinned to the bottom of the screen that shows the email of the last signed-in Google
 * account and offers a backup action. Tapping the backup row first switches the dialog into a busy
 * state: the spinner shows, the label changes and the cancel button hides. It then passes the
 * dialog itself to onBackUpClicked, so the caller can update or dismiss it when the backup ends.
 * The cancel button only dismisses.
 */
package com.norvonex.myphone.presentation.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.norvonex.myphone.R
import com.norvonex.myphone.common.extension.invisible
import com.norvonex.myphone.common.extension.visible
import com.norvonex.myphone.databinding.UploadDialogBinding

class UploadDialog(
    private val activity: Activity,
    private var bitmap: Bitmap? = null,
    private val onBackUpClicked: ((UploadDialog) -> Unit)
) : Dialog(activity, R.style.WideDialog90) {

    private lateinit var binding: UploadDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UploadDialogBinding.inflate(LayoutInflater.from(context))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.apply {
            val wlp = attributes
            wlp.gravity = Gravity.BOTTOM
            // ANDing with the inverted mask clears only the dim-behind bit and keeps every other
            // window flag, so the screen behind stays undimmed.
            wlp.flags = wlp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
            attributes = wlp
        }
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(true)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Returns null when no Google account is signed in, so the email view is then left without
        // text.
        val account = GoogleSignIn.getLastSignedInAccount(context)
        binding.tvBackUpMail.text = account?.email

        binding.llBackUp.setOnClickListener {
            binding.apply {
                progressBar.visible()
                tv.text = context.getString(R.string.backing_up)
                tvCancel.invisible()
            }
            // Runs after the busy state is shown, with the cancel button already hidden.
            onBackUpClicked.invoke(this@UploadDialog)

        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

}
