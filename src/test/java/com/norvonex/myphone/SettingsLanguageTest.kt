/*
 * Robolectric tests that drive the settings, language and about screens through their bound views,
 * then check the intents those screens start, the stored language code and the default locale. The
 * language picker runs on two paths. On the first-run path it is started plainly. From settings it
 * is started for a result, with the extra_is_from_settings flag set. In the settings test, the
 * request intent is carried into a picker started by hand. The picker's result code and intent are
 * then fed back to settings, which must finish and leave a different MainActivity instance behind.
 */
package com.norvonex.myphone

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.norvonex.myphone.presentation.ui.activity.AboutUsActivity
import com.norvonex.myphone.presentation.ui.activity.LanguageActivity
import com.norvonex.myphone.presentation.ui.activity.MainActivity
import com.norvonex.myphone.presentation.ui.activity.PermissionActivity
import com.norvonex.myphone.presentation.ui.activity.SettingsActivity
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** Jobs 10, 11 and 13: settings, language, about us; the language result. */
class SettingsLanguageTest : AppTest() {

    /**
     * The same extra that job10 expects on the request from settings; false stands for the
     * first-run path.
     */
    private fun language(fromSettings: Boolean) = start(LanguageActivity::class.java,
        Intent(app, LanguageActivity::class.java).putExtra("extra_is_from_settings", fromSettings))

    /**
     * Picks a language by the name shown in its row, then confirms with the done button; each
     * language check below follows this pair of clicks.
     */
    private fun choose(screen: LanguageActivity, name: String) {
        row(screen.binding.recyclerViewForLanguages, name).performClick()
        screen.binding.imgLanguageSelectionDone.performClick()
    }

    @Test
    fun job10_settingsOpenTheirScreens_languageChangeRecreatesMain() {
        prefs().edit().putBoolean("pref_note_synced", true).commit()
        val main = start(MainActivity::class.java)
        val settings = start(SettingsActivity::class.java)
        // Both the share text and the rate intent's data are expected to carry this store link
        // built from the app's package name.
        val store = "https://play.google.com/store/apps/details?id=${app.packageName}"
        settings.binding.llShareApp.performClick()
        // The share action starts a chooser, so the actual send intent is read from the chooser's
        // EXTRA_INTENT.
        val share = next(settings)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(store))
        settings.binding.llRateUs.performClick()
        assertEquals(store, next(settings)!!.dataString)
        settings.binding.llPrivacyPolicy.performClick()
        assertEquals(app.getString(R.string.privacy_policy_link), next(settings)!!.dataString)
        settings.binding.llAboutUs.performClick()
        assertEquals(AboutUsActivity::class.java.name, next(settings)!!.component!!.className)

        settings.binding.llLanguage.performClick()
        // The picker is opened for a result, so its request is read from the for-result queue
        // rather than with next.
        val ask = shadowOf(settings).nextStartedActivityForResult.intent
        assertEquals(LanguageActivity::class.java.name, ask.component!!.className)
        assertTrue(ask.getBooleanExtra("extra_is_from_settings", false))
        val picker = start(LanguageActivity::class.java, ask)
        choose(picker, "Spanish")
        // Robolectric does not pass results between activities started by hand, so the picker's
        // code and intent are handed to settings here.
        shadowOf(settings).receiveResult(ask, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle(0)
        assertTrue(settings.isFinishing)
        // A language change must recreate the main screen, so the static reference is expected to
        // point at a new instance.
        assertNotSame(main, MainActivity.mainActivity)
    }

    /** First run: the chosen language is kept and applied, then the permission screen or the main screen. */
    @Test
    fun job11_firstRunLanguageIsStoredAndAppliedThenGoesOn() {
        val first = language(false)
        choose(first, "French")
        // "French" is stored as the code "fr" and also becomes the process default locale.
        assertEquals("fr", prefs().getString("pref_language_code", ""))
        assertEquals("fr", Locale.getDefault().language)
        assertEquals(PermissionActivity::class.java.name, next(first)!!.component!!.className)
        assertTrue(first.isFinishing)

        // With both phone permissions and overlay drawing granted, the same first-run choice goes
        // straight to the main screen instead of the permission screen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE)
        ShadowSettings.setCanDrawOverlays(true)
        val again = language(false)
        choose(again, "Hindi")
        assertEquals("hi", prefs().getString("pref_language_code", ""))
        assertEquals(MainActivity::class.java.name, next(again)!!.component!!.className)
    }

    /** A stored language is applied as each screen starts; from settings, "languageChanged" comes back only when it changed. */
    @Test
    fun languageResultOnlyWhenChanged() {
        prefs().edit().putString("pref_language_code", "fr").commit()
        val screen = start(AboutUsActivity::class.java)
        // The stored code is applied to the new screen's own configuration, not only to the
        // default locale.
        assertEquals("fr", screen.resources.configuration.locales[0].language)
        assertEquals("fr", Locale.getDefault().language)
        val same = language(true)
        // The current language, here French, is listed first.
        assertEquals("French", texts(rows(same.binding.recyclerViewForLanguages)[0]).first())
        choose(same, "French")
        assertTrue(same.isFinishing)
        // Picking the language already in use gives RESULT_CANCELED and no result intent, so
        // settings has nothing to react to.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(same).resultCode)
        assertNull(shadowOf(same).resultIntent)

        val other = language(true)
        choose(other, "English")
        assertEquals(Activity.RESULT_OK, shadowOf(other).resultCode)
        // A different language gives RESULT_OK with languageChanged set, and the new code replaces
        // the stored one.
        assertTrue(shadowOf(other).resultIntent.getBooleanExtra("languageChanged", false))
        assertEquals("en", prefs().getString("pref_language_code", ""))
    }

    @Test
    fun job13_aboutUsShowsVersionAndGoesBack() {
        val about = start(AboutUsActivity::class.java)
        // Expects the version shown as "v (3.6)".
        assertEquals("v (3.6)", about.binding.txtVersion.text.toString())
        about.binding.ivBack.performClick()
        assertTrue(about.isFinishing)
    }
}
