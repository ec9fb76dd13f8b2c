/*
 * Runs the app's first screen. On first start it shows a privacy and permission notice with
 * clickable policy links and waits for a ticked checkbox and a press on start. It then asks for
 * the phone-state and call permissions, then the overlay permission, and finally opens
 * MainActivity and finishes. launchNextScreen is the hub: the start button, the settings result
 * and the permission callbacks all return to it, and it uses the granted permissions and
 * permissionAskCount to choose between asking again and moving on. A native ad may be loaded once
 * along the way.
 */
package com.norvonex.myphone.presentation.ui.activity

import android.Manifest
import android.app.AppOpsManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.calldorado.Calldorado
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.norvonex.myphone.R
import com.norvonex.myphone.common.VariableConstants
import com.norvonex.myphone.common.ad.AdEventListener
import com.norvonex.myphone.common.ad.AdmobAdManager
import com.norvonex.myphone.common.extension.checkCallerSDkPermission
import com.norvonex.myphone.common.extension.getNotePreference
import com.norvonex.myphone.common.extension.hide
import com.norvonex.myphone.common.extension.isAboveM
import com.norvonex.myphone.common.extension.isAllCdoPermissionGranted
import com.norvonex.myphone.common.extension.isCallPhonePermissionsGranted
import com.norvonex.myphone.common.extension.isLanguageSet
import com.norvonex.myphone.common.extension.isOverLayPermissionGranted
import com.norvonex.myphone.common.extension.isPermissionGranted
import com.norvonex.myphone.common.extension.showToast
import com.norvonex.myphone.common.extension.visible
import com.norvonex.myphone.databinding.ActivitySplashBinding
import com.norvonex.myphone.presentation.ActBase

class SplashActivity : ActBase<ActivitySplashBinding>() {
    private lateinit var admobAdManager: AdmobAdManager
    private var isAdLoadTimeLimitExceeded = false
    /**
     * Set at the top of loadAds, so the guards in bindObjects and launchNextScreen start ad
     * loading at most once per instance.
     */
    private var isAdLoadingStarted = false
    /**
     * Shared retry counter that every ask step raises: each Dexter result, each settings trip and
     * each overlay request adds one. Phone asks stop once it reaches 3 and overlay asks once it
     * reaches 4. Example: a permanent denial adds 1 in the callback and 1 in openSettings, so a
     * second denial brings it to 4 and no more asks follow.
     */
    private var permissionAskCount = 0
    private lateinit var settingsIntentLauncher: ActivityResultLauncher<Intent>
    private var minTimeExceeded = false
    /**
     * The overlay watcher now registered, so a new request replaces it and destroy releases it.
     */
    private var overlayListener: AppOpsManager.OnOpChangedListener? = null
    override fun setViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        VariableConstants.isSplashScreen = true
        admobAdManager = AdmobAdManager

        // The flag is written only by the start button, so it separates a first start (show the
        // notice) from later starts (check permissions).
        val isPrivacyAccepted = getNotePreference().getBoolean("pref_privacy_accepted", false)
        if (isPrivacyAccepted) {
            // With every required permission already granted the notice is skipped; false means
            // nothing is requested, so MainActivity opens directly.
            if (isAllCdoPermissionGranted()) {
                launchNextScreen(false)
            } else {
                // Accepted but permissions missing: only the privacy layout stays visible, and the
                // start button then drives the asking.
                permissionInit()
            }

        } else {
            binding.rlPrivacyLay.visible()
            binding.topLayout.hide()
            if (!isAdLoadingStarted) {
                loadAds()
            }
            policyInit()
        }

        Handler(Looper.getMainLooper()).postDelayed({
            isAdLoadTimeLimitExceeded = true
        }, 3000)

        // The launcher must exist before openSettings launches it, since a lateinit read would
        // throw. registerForActivityResult also has to be called before the activity reaches
        // STARTED.
        handleSettingsPermissionResult()
    }

    private fun permissionInit() {
        binding.topLayout.hide()
        binding.rlPrivacyLay.visible()
        binding.bottomLayout.hide()
    }

    private fun handleSettingsPermissionResult() {
        settingsIntentLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The result code is ignored and only the real permission state after returning
                // counts. If the permissions are still missing nothing happens, and the start
                // button retries.
                if (this@SplashActivity.isCallPhonePermissionsGranted()) {
                    launchNextScreen(true)
                }
            }
    }

    override fun bindListeners() {
        binding.startButton.setOnClickListener {
            val isPrivacyAccepted = getNotePreference().getBoolean("pref_privacy_accepted", false)
            if (!isPrivacyAccepted) {
                if (binding.policyCheck.isChecked) {
                    // commit writes synchronously, so the flag is stored before the permission
                    // flow can start another activity.
                    getNotePreference().edit().putBoolean("pref_privacy_accepted", true).commit()
                    launchNextScreen(true)
                } else {
                    showToast(getString(R.string.click_checkbox_toast))
                }
            } else {
                // Permissions still missing: switch to the privacy layout and ask again through
                // launchNextScreen with asking enabled.
                if (!isAllCdoPermissionGranted()) {
                    binding.checkLayout.hide()
                    binding.rlPrivacyLay.visible()
                    binding.topLayout.hide()
                    launchNextScreen(true)
                } else {
                    launchNextScreen(false)
                }
            }

        }
    }

    private fun getCallPhonePermissions() {
        // Past three asks no dialog is shown. launchNextScreen(false) then takes its else branch
        // and opens MainActivity, so this cannot loop back here.
        if (permissionAskCount < 3) {
            Dexter.withContext(this)
                .withPermissions(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CALL_PHONE,
                ).withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        // Counted before any branch, so even a fully granted result uses up one of
                        // the three tries.
                        permissionAskCount++
                        if (report!!.areAllPermissionsGranted()) {
                            // The callback is empty, so nothing waits on it and the flow below
                            // continues at once.
                            this@SplashActivity.checkCallerSDkPermission {}
                        }
                        // Rechecks both permissions directly instead of trusting the report, so
                        // the stat is also sent when one of them was granted earlier.
                        if (this@SplashActivity.isPermissionGranted(
                                Manifest.permission.READ_PHONE_STATE
                            ) && this@SplashActivity.isPermissionGranted(
                                Manifest.permission.CALL_PHONE
                            )
                        ) {
                            Calldorado.sendStat(
                                this@SplashActivity, "optin_permission_phone_accepted_first"
                            )
                        }

                        // A permanent denial cannot be asked again in a dialog, so the app
                        // settings page is opened. A plain denial still moves on to the overlay
                        // step.
                        if (report.isAnyPermissionPermanentlyDenied) {
                            openSettings()
                            this@SplashActivity.showToast("Give Permission from settings.")
                        } else {
                            getOverLayPermission()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: List<PermissionRequest>?, token: PermissionToken?
                    ) {
                        // Continues straight to the system dialog without showing any rationale
                        // screen of its own.
                        token?.continuePermissionRequest()
                    }
                }).check()
        } else {
            launchNextScreen(false)
        }
    }

    private fun openSettings() {
        permissionAskCount++
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A package-scheme URI makes the details page open for this app only. Its return is
        // handled by settingsIntentLauncher.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        settingsIntentLauncher.launch(intent)

    }

    private fun launchNextScreen(askPermissionIfRequired: Boolean) {
        // Phone permissions come first: while they are missing and tries remain, this stays on the
        // notice. It asks only when the caller allows it, so the false calls from startup never
        // open a dialog.
        if (!isCallPhonePermissionsGranted() && permissionAskCount < 3) {
            binding.checkLayout.hide()
            binding.rlPrivacyLay.visible()
            binding.topLayout.hide()
            if (askPermissionIfRequired) {
                getCallPhonePermissions()
            }
        } else {
            if (!isAdLoadingStarted) {
                loadAds()
            }
            // Reached once the phone permissions are granted or the tries are used up. With
            // everything granted, MainActivity opens and this screen is removed from the back
            // stack.
            if (isAllCdoPermissionGranted()) {
                startActivity(
                    Intent(
                        this, MainActivity::class.java
                    )
                )
                finish()
            } else {
                // Only a caller that allows asking goes on to the overlay request; otherwise
                // MainActivity opens even though permissions are missing.
                if (askPermissionIfRequired) {
                    getOverLayPermission()
                } else {
                    startActivity(
                        Intent(
                            this, MainActivity::class.java
                        )
                    )
                    finish()
                }
            }
        }
    }

    private fun policyInit() {
        val stringOne = "Phone State: Helps identifying incoming and outgoing calls."
        val string2 = "Overlay: Used in order for the aftercall feature to function properly."
        val stringTemp1 = SpannableString(stringOne)
        val stringTemp2 = SpannableString(string2)

        // Bold and colour cover just the label before the colon: 0 to 11 spans "Phone State" and 0
        // to 7 spans "Overlay". Changing either sentence means changing these ends.
        stringTemp1.setSpan(StyleSpan(Typeface.BOLD), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringTemp2.setSpan(StyleSpan(Typeface.BOLD), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        stringTemp1.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.mat_black)), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringTemp2.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.mat_black)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvPhoneStatePermission.text = stringTemp1
        binding.tvOverLayPermission.text = stringTemp2

        binding.rlPrivacyLay.visible()

        // Five resource strings are joined, with spaces added here, and the second and fourth
        // pieces become links. Span offsets come from the piece lengths: with lengths 10, 14, 5
        // and 16, the first link covers 10 to 24 and the second 29 to 45.
        val postText1 = getString(R.string.bottom_text1) + " "
        val postText2 = getString(R.string.bottom_text2)
        val postText3 = " " + getString(R.string.bottom_text3) + " "
        val postText4 = getString(R.string.bottom_text4)
        val postText5 = " " + getString(R.string.bottom_text5)
        val stringAnnotatedString = SpannableString(
            StringBuilder().append(postText1).append(postText2).append(postText3).append(postText4)
                .append(postText5).toString()
        )

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val link = resources.getString(R.string.privacy_policy_link)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Pinned to one browser package first; if that is not installed,
                // ActivityNotFoundException clears the pin and lets any handler of the link open
                // it.
                intent.setPackage(
                    "com.android.chrome"
                )
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    intent.setPackage(null)
                    startActivity(intent)
                }
            }
        }


        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val link = resources.getString(R.string.terms_and_condition)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setPackage(
                    "com.android.chrome"
                )
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    intent.setPackage(null)
                    startActivity(intent)
                }
            }
        }


        // Ends are exclusive, so each link covers exactly its piece and not the spaces added
        // around it.
        stringAnnotatedString.setSpan(
            clickableSpan,
            postText1.length,
            (postText1.length + postText2.length),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringAnnotatedString.setSpan(
            clickableSpan2,
            postText1.length + postText2.length + postText3.length,
            postText1.length + postText2.length + postText3.length + postText4.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.txtPrivacy.text = stringAnnotatedString
        // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        binding.txtPrivacy.movementMethod = LinkMovementMethod.getInstance()
        binding.txtPrivacy.setLinkTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
    }

    private fun loadAds() {
        isAdLoadingStarted = true
        // The native ad is requested only while no language is set, and the empty listener ignores
        // its result. The started flag is set even when nothing loads.
        if (!isLanguageSet()) {
            admobAdManager.LoadNativeAd(
                this,
                getString(R.string.native_id), object : AdEventListener {
                    override fun onAdLoaded(ad: Any?) {}
                    override fun onAdClosed() {}
                    override fun onLoadError(error: String?) {}
                })
        }
    }


    private fun getOverLayPermission() {
        if (isAboveM()) {
            if (!isOverLayPermissionGranted()) {
                // askOverlayPermission is annotated for API M and is reached only inside the
                // isAboveM branch. Every other case goes straight on without asking.
                if (permissionAskCount < 4) {
                    askOverlayPermission()
                } else {
                    launchNextScreen(false)
                }
            } else {
                launchNextScreen(false)
            }
        } else {
            launchNextScreen(false)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun askOverlayPermission() {
        // Counted here so the cap of 4 in getOverLayPermission ends repeated overlay requests.
        permissionAskCount++
        val manager = getSystemService(APP_OPS_SERVICE) as AppOpsManager
        val mode = manager.checkOpNoThrow(
            AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), packageName
        )
        // Already allowed: nothing to watch, so the flow continues to launchNextScreen(false),
        // which opens MainActivity.
        if (mode == AppOpsManager.MODE_ALLOWED) {
            checkCallerSDkPermission {
                launchNextScreen(false)
            }
        } else {
            // The overlay settings page is started without a result, so the grant is detected by
            // watching the app op instead.
            val listener: AppOpsManager.OnOpChangedListener = object : AppOpsManager.OnOpChangedListener {
                override fun onOpChanged(op: String, packageName: String) {
                    val mode = manager.checkOpNoThrow(
                        AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), getPackageName()
                    )
                    // The watcher can fire for changes that do not grant the overlay, so the mode
                    // is read again and anything but allowed is ignored.
                    if (mode != AppOpsManager.MODE_ALLOWED) {
                        return
                    }

                    // Overlay granted: restart this screen in a fresh task
                    Calldorado.sendStat(this@SplashActivity, "optin_permission_overlay_accepted_first")
                    // Stops watching at once so a later change cannot restart the screen a second
                    // time.
                    manager.stopWatchingMode(this)
                    val intent = this@SplashActivity.intent
                    overridePendingTransition(0, 0)
                    // Restarts this activity with its own intent in a new, cleared task. The zero
                    // transitions around finish hide the swap, and bindObjects then runs again
                    // with the new permission state.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    finish()
                    overridePendingTransition(0, 0)
                    startActivity(intent)
                }
            }
            // Drops any earlier watcher, so each request leaves only one registered.
            overlayListener?.let { manager.stopWatchingMode(it) }
            overlayListener = listener
            manager.startWatchingMode(
                AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, applicationContext.packageName, listener
            )
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + applicationContext.packageName)
            )
            startActivity(intent)

        }
    }


    override fun bindMethods() {

    }

    override fun onDestroy() {
        // Unregisters the watcher before the activity goes, so the system service stops calling
        // into a destroyed screen.
        overlayListener?.let { (getSystemService(APP_OPS_SERVICE) as AppOpsManager).stopWatchingMode(it) }
        super.onDestroy()
    }
}
