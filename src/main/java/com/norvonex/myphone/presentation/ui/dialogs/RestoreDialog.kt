/*
 * Shows a bottom-anchored dialog for restoring a backup for the last signed-in Google account.
 * After showing it, the host reports state through setBackUpStatus and can call
 * updateUIForConflict to switch the restore row into a conflict choice. Taps on that row go to
 * onConflictClicked once conflicts are shown and to onRestoreClicked otherwise. Each callback
 * receives this dialog so the host can update or dismiss it.
 */
package com.norvonex.myphone.presentation.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.norvonex.myphone.R
import com.norvonex.myphone.common.extension.hide
import com.norvonex.myphone.common.extension.invisible
import com.norvonex.myphone.common.extension.isVisible
import com.norvonex.myphone.common.extension.visible
import com.norvonex.myphone.databinding.RestoreDialogBinding

class RestoreDialog(
    mContext: Context,
    private val onRestoreClicked: (RestoreDialog) -> Unit,
    private val onConflictClicked: (RestoreDialog) -> Unit
) : Dialog(mContext, R.style.WideDialog90) {

    /**
     * This is assigned in onCreate, so setBackUpStatus and updateUIForConflict throw if they are
     * called before the dialog has been created.
     */
    private lateinit var binding: RestoreDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Anchor the dialog to the bottom without dimming the screen behind it
        window?.let {
            val lp = it.attributes
            lp.gravity = Gravity.BOTTOM
            lp.flags =
                lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
            window!!.attributes = lp
        }
        binding = RestoreDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(true)
        if (window != null) {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val acct: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(context)
        // With no signed-in account, the email is null and the label shows blank.
        binding.tvMail.text = acct?.email

        binding.llRestore.setOnClickListener {
            // The visibility of the conflicts label acts as the mode switch. After
            // updateUIForConflict shows it, the same row no longer starts a restore.
            if (binding.tvConflicts.isVisible) {
                onConflictClicked(this)
            } else {
                binding.progressBar.visible()
                binding.tvRestore.text = context.getString(R.string.restoring_up)
                // Cancel is hidden while a restore runs, so the dialog can then be closed only by
                // touching outside it or by the host.
                binding.tvCancel.invisible()
                onRestoreClicked(this)
            }
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    fun setBackUpStatus(backupStatus: String) {
        binding.tvBackupStatus.visible()
        binding.tvBackupStatus.text = backupStatus
        // This is an exact string match, and any other text takes the branch that offers a
        // restore.
        if (backupStatus == "No Backup Yet") {
            binding.tvRestore.hide()
            binding.llFindingBackup.hide()
            binding.tvCancel.hide()
        } else {
            binding.llRestore.visible()
            binding.tvCancel.visible()
            binding.llFindingBackup.hide()
        }
    }

    fun updateUIForConflict() {
        binding.tvConflicts.visible()
        binding.tvRestore.text = context.getString(R.string.let_me_decide)
        binding.tvCancel.text = context.getString(R.string.ignore)
        binding.tvCancel.visible()
        binding.progressBar.visibility = View.GONE
    }
}
