package com.norvonex.myphone.common.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.core.view.WindowCompat
import com.norvonex.myphone.R

/**
 * Paints the status bar in color. isLightIcons true gives white status bar icons, for dark
 * colors; false gives dark icons, for light colors.
 */
fun Activity.changeStatusBarColor(color: Int, isLightIcons: Boolean) {
    window.statusBarColor = color
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !isLightIcons
}

/**
 * Views may only be drawn on the main thread, so the capture is posted there: the view is drawn as
 * it is now into a bitmap of its size, which onTaken then gets on the main thread.
 */
fun Activity.takeScreenShot(view: View, onTaken: (Bitmap) -> Unit) {
    runOnUiThread {
        val bitmap = Bitmap.createBitmap(
            view.width.coerceAtLeast(1),
            view.height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        view.draw(Canvas(bitmap))
        onTaken(bitmap)
    }
}

/**
 * Shares the app's name and its store link through a chooser.
 */
fun Context.shareApp() {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(
        Intent.EXTRA_TEXT,
        "${getString(R.string.in_app_name)}${System.getProperty("line.separator")}https://play.google.com/store/apps/details?id=$packageName"
    )
    startActivity(Intent.createChooser(intent, "Share App"))
}

/**
 * Opens this package's store page, the same page RateUsDialog opens.
 */
fun Context.ratingApp() {
    startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
    )
}
