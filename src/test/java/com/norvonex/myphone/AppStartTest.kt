/*
 * Drives SplashActivity, PermissionActivity and MainActivity in Robolectric through their buttons
 * and checks the intents they start. Permission state is set up front on the shadows: the phone
 * permissions on the application shadow, and the overlay through both ShadowSettings and the
 * app-op mode. Each test then clicks and reads the next started intent with next, and where a
 * screen waits for a result, it feeds one back with receiveResult. Several tests write
 * pref_privacy_accepted into the note preferences first so that Start skips the checkbox.
 */
package com.norvonex.myphone

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Process
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import com.karumi.dexter.DexterActivity
import com.norvonex.myphone.common.VariableConstants
import com.norvonex.myphone.presentation.YourAppClass
import com.norvonex.myphone.presentation.ui.activity.LanguageActivity
import com.norvonex.myphone.presentation.ui.activity.MainActivity
import com.norvonex.myphone.presentation.ui.activity.PermissionActivity
import com.norvonex.myphone.presentation.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** Jobs 1, 2, 12 and 15: start-up, splash, permission screen, ads against the no-fill stand-in. */
class AppStartTest : AppTest() {

    /**
     * Grants READ_PHONE_STATE and CALL_PHONE together. Tests that call it expect no phone
     * permission request before the next screen.
     */
    private fun grantPhone() = shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE)

    /**
     * Turns the overlay off in both places it can be read from: the Settings flag and the
     * SYSTEM_ALERT_WINDOW app-op set to MODE_ERRORED. The outcome therefore does not depend on
     * which one the app queries.
     */
    private fun denyOverlay() {
        ShadowSettings.setCanDrawOverlays(false)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
    }

    @Test
    fun job1_appBootsIntoSplash() {
        assertTrue(app is YourAppClass)
        // A non-empty Firebase app list shows that the application's start-up ran before the test
        // body.
        assertTrue(FirebaseApp.getApps(app).isNotEmpty())
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = start(SplashActivity::class.java, launch)
        // isShown needs the view and every ancestor to be visible, so this checks that both
        // controls are on screen, not just present in the binding.
        assertTrue(splash.binding.policyCheck.isShown && splash.binding.startButton.isShown)
        assertTrue(VariableConstants.isSplashScreen)
    }

    @Test
    fun job2_tickedPrivacyIsStoredAndLeadsToMain_linksOpen() {
        grantPhone()
        ShadowSettings.setCanDrawOverlays(true)
        val splash = start(SplashActivity::class.java)
        val text = splash.binding.txtPrivacy.text as Spanned
        // Spans are sorted by start offset, so links[0] is the first link in the text and is
        // matched to privacy_policy_link, and links[1] to terms_and_condition. Each click must
        // start exactly one intent, which next consumes.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        listOf(R.string.privacy_policy_link, R.string.terms_and_condition).forEachIndexed { i, link ->
            links[i].onClick(splash.binding.txtPrivacy)
            assertEquals(app.getString(link), next(splash)!!.dataString)
        }

        // The box is ticked before Start. With phone granted and the overlay allowed, Start goes
        // straight to MainActivity and finishes the splash.
        splash.binding.policyCheck.performClick()
        splash.binding.startButton.performClick()
        assertTrue(prefs().getBoolean("pref_privacy_accepted", false))
        assertEquals(MainActivity::class.java.name, next(splash)!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun untickedPrivacyBoxIsRefused() {
        val splash = start(SplashActivity::class.java)
        splash.binding.startButton.performClick()
        // With the box unticked, Start only shows the toast, and nothing is stored or started.
        assertEquals(app.getString(R.string.click_checkbox_toast), toast())
        assertFalse(prefs().getBoolean("pref_privacy_accepted", false))
        assertNull(next(splash))
    }

    @Test
    fun job12_permissionScreenAsksOverlayThenGoesToLanguage() {
        denyOverlay()
        val screen = start(PermissionActivity::class.java)
        screen.binding.tvAllow.performClick()
        // The captured request lets the settings intent be checked and then answered. Result code
        // 0 is RESULT_CANCELED, as when the user backs out of the settings screen.
        val ask = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.action)
        assertEquals("package:${app.packageName}", ask.intent.dataString)
        shadowOf(screen).receiveResult(ask.intent, 0, null)
        val nextScreen = next(screen)!!
        assertEquals(LanguageActivity::class.java.name, nextScreen.component!!.className)
        assertTrue(nextScreen.getBooleanExtra("extra_is_show_ad", false))
    }

    /** Splash and permission screen ask for the overlay at most 4 times, then go on. */
    @Test
    fun overlayIsAskedAtMostFourTimes() {
        grantPhone()
        denyOverlay()
        prefs().edit().putBoolean("pref_privacy_accepted", true).commit()
        val splash = start(SplashActivity::class.java)
        // Clicks 1 to 4 each open the overlay settings, and click 5 goes on to MainActivity while
        // the overlay is still denied. tvAllow below follows the same count, and its fifth click
        // opens LanguageActivity.
        repeat(4) {
            splash.binding.startButton.performClick()
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next(splash)!!.action)
        }
        splash.binding.startButton.performClick()
        assertEquals(MainActivity::class.java.name, next(splash)!!.component!!.className)

        val screen = start(PermissionActivity::class.java)
        repeat(4) {
            screen.binding.tvAllow.performClick()
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next(screen)!!.action)
        }
        screen.binding.tvAllow.performClick()
        assertEquals(LanguageActivity::class.java.name, next(screen)!!.component!!.className)
    }

    /**
     * A grant of the overlay restarts the splash once, however often it was asked, and neither screen
     * restarts once it has moved on and is gone.
     */
    @Test
    fun overlayGrantRestartsTheScreenOnce() {
        grantPhone()
        denyOverlay()
        prefs().edit().putBoolean("pref_privacy_accepted", true).commit()
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // Clears earlier starts, switches the app-op to allowed and runs what is due on the main
        // looper, then counts started intents naming cls. The overlay is denied again before
        // returning, so each round starts from the same state.
        fun grantAndCountRestarts(cls: Class<*>): Int {
            shadowOf(app).clearNextStartedActivities()
            appOps.setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
            idle(0)
            // generateSequence stops at the first null, so this drains every queued start; starts
            // of other classes are consumed but not counted.
            val restarts = generateSequence { shadowOf(app).nextStartedActivity }.count { it.component?.className == cls.name }
            denyOverlay()
            return restarts
        }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        repeat(2) { splash.get().binding.startButton.performClick() }
        assertEquals(1, grantAndCountRestarts(SplashActivity::class.java))
        // A second splash asks and is then destroyed before the grant. The expected 0 also
        // requires that the still-live first splash does not restart a second time.
        val gone = Robolectric.buildActivity(SplashActivity::class.java).setup()
        gone.get().binding.startButton.performClick()
        gone.destroy()
        assertEquals(0, grantAndCountRestarts(SplashActivity::class.java))

        val screen = Robolectric.buildActivity(PermissionActivity::class.java).setup()
        screen.get().binding.tvAllow.performClick()
        // The cancelled result makes the permission screen move on and finish. The grant is
        // checked only after destroy.
        val ask = shadowOf(screen.get()).nextStartedActivityForResult
        shadowOf(screen.get()).receiveResult(ask.intent, 0, null)
        assertTrue(screen.get().isFinishing)
        screen.destroy()
        assertEquals(0, grantAndCountRestarts(PermissionActivity::class.java))
    }

    /** A permanent denial opens the app's settings in this task, and the return goes on with the flow. */
    @Test
    fun phonePermissionDeniedForGoodOpensSettingsAndGoesOnOnReturn() {
        ShadowSettings.setCanDrawOverlays(true)
        prefs().edit().putBoolean("pref_privacy_accepted", true).commit()
        val splash = start(SplashActivity::class.java)
        splash.binding.startButton.performClick()
        // The splash's Start intent builds DexterActivity, which makes the runtime request.
        // lastRequestedPermission supplies the request code and names to answer.
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, next(splash)).setup().get()
        idle(0)
        val asked = shadowOf(dexter).lastRequestedPermission
        // IntArray(2) gives one DENIED result for each of the two requested permissions. No
        // rationale flag is set here, unlike the three-times test, and the expected response is
        // the app-details settings request.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })
        idle(0)
        val settings = shadowOf(splash).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // With no FLAG_ACTIVITY_NEW_TASK, the settings screen opens in the splash's own task, so
        // its result can be delivered back to the splash.
        assertEquals(0, settings.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        // Granting before the result is delivered mimics the user switching the permissions on in
        // settings.
        grantPhone()
        shadowOf(splash).receiveResult(settings, 0, null)
        assertEquals(MainActivity::class.java.name, next(splash)!!.component!!.className)
    }

    /** With plain denials (no "never ask again") the splash asks for the phone permissions 3 times, then goes on. */
    @Test
    fun phonePermissionsAreAskedAtMostThreeTimes() {
        ShadowSettings.setCanDrawOverlays(true)
        val phone = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE)
        // A true rationale flag makes each denial a plain one, as opposed to the permanent denial
        // of the previous test.
        phone.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        prefs().edit().putBoolean("pref_privacy_accepted", true).commit()
        val splash = start(SplashActivity::class.java)
        for (round in 1..3) {
            splash.binding.startButton.performClick()
            val dexter = Robolectric.buildActivity(DexterActivity::class.java, next(splash)).setup().get()
            idle(0)
            val asked = shadowOf(dexter).lastRequestedPermission
            assertEquals(phone.toSet(), asked.requestedPermissions.toSet())
            // Discards starts queued before the denial, so next(splash) afterwards sees only what
            // the denial itself started.
            shadowOf(app).clearNextStartedActivities()
            dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })
            idle(0)
            val after = next(splash)
            // Rounds 1 and 2 start nothing after the denial; round 3 goes on to MainActivity.
            if (round < 3) assertNull(after) else assertEquals(MainActivity::class.java.name, after!!.component!!.className)
        }
    }

    @Test
    fun job15_noFillLeavesNoAdAndNoShimmer_returnToForegroundShowsNothing() {
        // Makes up to three tries, each clearing the WorkManager delegate first. After three
        // failures the test goes on without the provider.
        for (attempt in 1..3) { // WorkManager is static and set up by the apps' OneSignal threads; the provider sets it up again
            WorkManagerImpl.setDelegate(null)
            if (runCatching { Robolectric.setupContentProvider(InitializationProvider::class.java) }.isSuccess) break
        }
        prefs().edit().putBoolean("pref_note_synced", true).commit()
        val intent = Intent(app, MainActivity::class.java).putExtra("extra_is_show_ad", true)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val main = controller.get()
        // The inner shimmerLay is the ShimmerFrameLayout of the included shimmer binding. It
        // turning GONE marks the end of the failed ad load, and after that the ad container must
        // hold no child.
        waitUntil("the native ad's load error") { main.binding.shimmerLay.shimmerLay.visibility == View.GONE }
        assertEquals(0, main.binding.adContainer.childCount)
        // Pause, stop, restart and resume mimic leaving the app and coming back. The return must
        // start nothing and leave the screen open.
        controller.pause().stop()
        idle(1000)
        controller.restart().start().resume()
        idle(1000)
        assertNull(next(main))
        assertFalse(main.isFinishing)
        controller.pause().stop().destroy()
        // resetState also clears this static, so checking it right after destroy shows the
        // activity cleared it itself.
        assertNull(MainActivity.mainActivity)
    }
}
