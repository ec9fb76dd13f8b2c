/*
 * Builds a rating prompt whose title inserts the in-app name into the rate_me_title format string.
 * The positive button opens this package's Play Store details page and records that the user has
 * rated. The negative button finishes the host activity and clears isSplashScreen. The caller must
 * call show().
 */
package com.norvonex.myphone.presentation.ui.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.norvonex.myphone.R
import com.norvonex.myphone.common.VariableConstants
import com.norvonex.myphone.common.extension.getNotePreference

class RateUsDialog(context: Context) : AlertDialog.Builder(context) {

    init {
        var title = context.resources.getString(R.string.rate_me_title)
        title = String.format(title, context.resources.getString(R.string.in_app_name))
        setTitle(title)
        setMessage(context.getString(R.string.rate_me_message))
        setPositiveButton(context.getString(R.string.rate_us)) { _, _ ->
            val url = "https://play.google.com/store/apps/details?id=${context.packageName}"
            Log.e("playstoreurl", "" + url)
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(i)
            // The flag is written with commit, which is synchronous, so it is stored before the
            // click handler returns.
            val editor = context.getNotePreference().edit()
            editor.putBoolean("pref_is_rated", true)
            editor.commit()
        }
        setNegativeButton(context.getString(R.string.rate_me_neutral_btn)) { dialogInterface, _ ->
            (context as Activity).finish()
            VariableConstants.isSplashScreen = false
            dialogInterface.dismiss()
        }
    }
}
