/*
 * Gates the app on the draw-over-other-apps (overlay) permission before moving on to the language
 * or main screen. bindObjects skips ahead at once when isAllCdoPermissionGranted reports success.
 * Otherwise, tapping Allow runs getPermissions, which either sends the user to the system overlay
 * settings page or moves on. While that page is open, an AppOps watcher restarts this activity
 * from its own intent once the overlay op becomes allowed, and returning from the page also calls
 * launchNextScreen. launchNextScreen picks the destination by whether a language is set and
 * finishes this screen, and onDestroy releases any watcher still registered.
 */
package com.norvonex.myphone.presentation.ui.activity

import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.calldorado.Calldorado
import com.norvonex.myphone.R
import com.norvonex.myphone.common.extension.changeStatusBarColor
import com.norvonex.myphone.common.extension.checkCallerSDkPermission
import com.norvonex.myphone.common.extension.eulaAccepted
import com.norvonex.myphone.common.extension.isAboveM
import com.norvonex.myphone.common.extension.isAllCdoPermissionGranted
import com.norvonex.myphone.common.extension.isCallPhonePermissionsGranted
import com.norvonex.myphone.common.extension.isLanguageSet
import com.norvonex.myphone.common.extension.isOverLayPermissionGranted
import com.norvonex.myphone.common.extension.setCDOTheme
import com.norvonex.myphone.databinding.ActivityPermissionBinding
import com.norvonex.myphone.presentation.ActBase

class PermissionActivity : ActBase<ActivityPermissionBinding>(), View.OnClickListener {

    /**
     * Counts calls to askOverlayPermission. Once it reaches 4, getPermissions stops opening the
     * settings page and moves straight on.
     */
    var permissionAskCount = 0
    lateinit var runnable: Runnable
    private lateinit var settingsIntentLauncher: ActivityResultLauncher<Intent>
    val tabChangeHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * The overlay watcher now registered, released when this screen is destroyed.
     */
    private var overlayListener: AppOpsManager.OnOpChangedListener? = null

    override fun setViewBinding(): ActivityPermissionBinding {
        return ActivityPermissionBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        changeStatusBarColor(
            ContextCompat.getColor(this, R.color.transparent_yellow),
            false
        )

        if (isAllCdoPermissionGranted())
            launchNextScreen()
    }

    override fun bindListeners() {
        binding.tvAllow.setOnClickListener(this)
    }

    override fun bindMethods() {
        handleSettingsPermissionResult()
    }

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity starts. The callback ignores the result and moves on whether or not overlay was
     * granted.
     */
    var mPermissionForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->
            launchNextScreen()
        }

    private fun handleSettingsPermissionResult() {
        settingsIntentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (isCallPhonePermissionsGranted()) {
                launchNextScreen()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.tvAllow -> getPermissions()
        }
    }

    private fun getPermissions() {
        if (isAboveM() && !isOverLayPermissionGranted()) {
            // Example: with counts 0 to 3 the settings page opens and the count becomes 1 to 4, so
            // the fifth tap sees 4 and goes directly to the next screen.
            if (permissionAskCount < 4) { // Ask permission up to 4 times
                askOverlayPermission()
            } else {
                launchNextScreen()
            }
        } else
            launchNextScreen()
    }

    fun askOverlayPermission() {
        permissionAskCount++

        val mAppOps = getSystemService(APP_OPS_SERVICE) as AppOpsManager

        // Checks the op directly through AppOps. If it is already allowed, the else branch runs
        // the caller SDK check and then moves on without opening settings.
        if (mAppOps.checkOpNoThrow(
                AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                Process.myUid(),
                packageName
            ) != AppOpsManager.MODE_ALLOWED
        ) {
            // The watcher is kept in overlayListener so onDestroy can unregister it if the user
            // never grants access.
            mAppOps.startWatchingMode(
                AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                applicationContext.packageName,
                object : AppOpsManager.OnOpChangedListener {
                    override fun onOpChanged(op: String, packageName: String) {
                        // The callback fires on any change to the op, including a denial, so it
                        // re-checks and returns unless the op is now allowed.
                        if (mAppOps.checkOpNoThrow(
                                AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                                Process.myUid(),
                                this@PermissionActivity.packageName
                            ) != AppOpsManager.MODE_ALLOWED
                        ) {
                            return
                        }
                        Calldorado.sendStat(this@PermissionActivity, "optin_permission_overlay_accepted_first")
                        // Unregisters itself so the restart below happens once per grant.
                        mAppOps.stopWatchingMode(this)
                        val intent = this@PermissionActivity.intent
                        overridePendingTransition(0, 0)
                        // Relaunches this activity from the intent it was started with, in a new
                        // task that clears the old one. Transitions are suppressed around both
                        // finish and start.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        this@PermissionActivity.finish()
                        overridePendingTransition(0, 0)
                        startActivity(intent)
                    }
                }.also { overlayListener = it })
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + applicationContext.packageName)
            )
            mPermissionForResult.launch(intent)
        } else {
            checkCallerSDkPermission {
                launchNextScreen()
            }
        }
    }

    private fun launchNextScreen() {
        // Only the language-set path passes checkCallerSDkPermission a block that starts
        // Calldorado, records EULA acceptance and applies its theme. The language path skips this
        // setup.
        val intent = if (isLanguageSet()) {
            checkCallerSDkPermission {
                Calldorado.start(this)
                eulaAccepted()
                setCDOTheme()
            }

            Intent(this, MainActivity::class.java).putExtra("extra_is_show_ad", true)
        } else {
            Intent(this, LanguageActivity::class.java).putExtra("extra_is_show_ad", true)
        }
        // Finishing removes this screen from the back stack, so Back from the next screen does not
        // return here.
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        // Unregisters the watcher if askOverlayPermission created one, so its callback cannot
        // restart the activity after this screen is gone.
        overlayListener?.let { (getSystemService(APP_OPS_SERVICE) as AppOpsManager).stopWatchingMode(it) }
        super.onDestroy()
    }
}
