/*
 * Throttles a prompt to rate the app using a launch countdown stored in private preferences. When
 * the countdown reaches zero it is reset and a dialog is shown. Rating opens the store page and
 * turns the prompt off for good. The neutral button, and every call once the prompt is off, finish
 * the calling screen and clear Constant.isShplashScreen, so those paths need the context to be an
 * Activity.
 */
package com.norvonex.myphone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.ContextThemeWrapper;

import com.norvonex.myphone.utils.Constant;

/**
 * 
 * This class contains code to show the Rate dialog after a given number
 * of launches.
 * 
 */
public class RateMeNowDialog {

	/**
	 * The counter starts at launches_until_prompt and drops by one per call until it reaches zero.
	 * With 3, calls one to three store 2, 1 and 0 and return; the fourth call shows the dialog and
	 * resets the counter to 3. With 0, every call shows the dialog.
	 */
	public static void showRateDialog(final Context context,
			int launches_until_prompt) {
		if (context != null) {
			final SharedPreferences prefs = context.getSharedPreferences(
					"RateDialog", Context.MODE_PRIVATE);
			// After the user has rated, each call skips the dialog and goes straight to the else
			// branch that finishes the activity.
			if (!prefs.getBoolean("dont_show_again", false)) {
				int launch_count = prefs.getInt("launch_count",
						launches_until_prompt);
				if (launch_count > 0) {
					prefs.edit().putInt("launch_count", launch_count - 1)
							.commit();
					return;
				}
				// Resetting before showing means the prompt comes back after another full
				// countdown unless the positive button is pressed.
				prefs.edit().putInt("launch_count", launches_until_prompt)
						.commit();
				AlertDialog.Builder dialogBuilder;

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					ContextThemeWrapper lightThemeContextWrapper = new ContextThemeWrapper(context, R.style.Alert_Dialog);
					dialogBuilder = new AlertDialog.Builder(lightThemeContextWrapper);

				} else {
					ContextThemeWrapper lightThemeContextWrapper = new ContextThemeWrapper(context, R.style.Alert_Dialog);
					dialogBuilder = new AlertDialog.Builder(lightThemeContextWrapper);
				}

				// The title resource is a format string that receives the app name.
				dialogBuilder
						.setTitle(String.format(
								context.getResources().getString(R.string.rate_me_title), context
										.getResources()
										.getString(R.string.app_name)));
				dialogBuilder.setMessage(R.string.rate_me_message);

				dialogBuilder.setPositiveButton(R.string.rate_me_positive_btn,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								String playstoreurl = "https://play.google.com/store/apps/details?id="
										+ context.getPackageName();
								Log.e("playstoreurl", "" + playstoreurl);
								context.startActivity(new Intent(
										Intent.ACTION_VIEW, Uri
												.parse(playstoreurl)));
								// Set only after the store page was launched, so only the positive
								// button stops future prompts.
								prefs.edit()
										.putBoolean("dont_show_again", true)
										.commit();
							}
						});
				// Leaves the countdown running; the screen is closed and the dialog dismissed.
				dialogBuilder.setNeutralButton(R.string.rate_me_neutral_btn,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								((Activity) context).finish();
								Constant.isShplashScreen = false;

								dialog.dismiss();
							}

						});

				dialogBuilder.show();
			} else {
				((Activity) context).finish();
				Constant.isShplashScreen = false;

			}
		}
	}

}
