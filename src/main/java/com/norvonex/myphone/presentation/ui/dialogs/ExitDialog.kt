/*
 * Builds a confirmation dialog for leaving. OK runs the callback and then dismisses. Cancel clears
 * the shared isSplashScreen flag before dismissing. The caller still has to call show() on the
 * builder.
 */
package com.norvonex.myphone.presentation.ui.dialogs

import android.app.AlertDialog
import android.content.Context
import com.norvonex.myphone.R
import com.norvonex.myphone.common.VariableConstants

class ExitDialog(context: Context, callback: () -> Unit) : AlertDialog.Builder(context) {

    init {
        var title = context.resources.getString(R.string.exit)
        title = String.format(title)
        setTitle(title)
        setMessage(context.getString(R.string.exit_alert))
        setPositiveButton(context.getString(R.string.ok)) { dialogInterface, _ ->
            callback()
            dialogInterface.dismiss()
        }
        setNegativeButton(context.getString(R.string.cancel)) { dialogInterface, _ ->
            VariableConstants.isSplashScreen = false
            dialogInterface.dismiss()
        }
    }
}
