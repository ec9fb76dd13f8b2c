/*
 * Shows the supported languages, marks the saved or default one as selected, and stores the user's
 * choice in the note preferences when they confirm. bindObjects styles the screen by whether it
 * was opened from settings, builds and orders the list, and wires the done button.
 * gotoFinalActivity then either returns to the caller, flagging a change, or moves on to the main
 * or permission screen. languageCode keeps the code read at start so a later change can be
 * detected.
 */
package com.norvonex.myphone.presentation.ui.activity

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvonex.myphone.R
import com.norvonex.myphone.common.ad.AdmobAdManager
import com.norvonex.myphone.common.extension.changeStatusBarColor
import com.norvonex.myphone.common.extension.getNotePreference
import com.norvonex.myphone.common.extension.hide
import com.norvonex.myphone.common.extension.isAllCdoPermissionGranted
import com.norvonex.myphone.common.extension.updateLanguage
import com.norvonex.myphone.common.extension.visible
import com.norvonex.myphone.data.model.Language
import com.norvonex.myphone.databinding.ActivityLanguageBinding
import com.norvonex.myphone.presentation.ActBase
import com.norvonex.myphone.presentation.adapter.LanguageAdapter
import java.util.Locale

class LanguageActivity : ActBase<ActivityLanguageBinding>() {
    private var admobAdManager: AdmobAdManager? = null
    private var isFromSetting = false
    /**
     * Holds the code in effect when the screen opened: the saved preference, or the configuration
     * locale if none is saved.
     */
    private var languageCode: String = ""

    override fun setViewBinding(): ActivityLanguageBinding = ActivityLanguageBinding.inflate(layoutInflater)

    override fun bindObjects() {
        // Guards against a null intent; the flag then stays false and the first-run styling is
        // used.
        isFromSetting = intent != null && intent.getBooleanExtra("extra_is_from_settings", false)
        if (isFromSetting) {
            changeStatusBarColor(ContextCompat.getColor(this, R.color.white), false)
            binding.rootLay.background = ColorDrawable(ContextCompat.getColor(this, R.color.white))
            binding.imgBack.setOnClickListener { backPressedCallback.handleOnBackPressed() }
            binding.imgBack.visible()
        } else {
            changeStatusBarColor(ContextCompat.getColor(this, R.color.transparent_yellow), false)
            binding.imgBack.hide()
        }

        admobAdManager = AdmobAdManager
        val pref: SharedPreferences = getNotePreference()
        languageCode = pref.getString("pref_language_code", "") as String
        val systemLanguage = Locale.getDefault().language

        if (languageCode.trim().isEmpty()) {
            try {
                // If reading the locale throws, the trace is printed and languageCode stays empty,
                // so no entry matches below.
                languageCode = this.resources.configuration.locale.language
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val languageList: ArrayList<Language> = arrayListOf(
            Language("English", "en", R.drawable.english),
            Language("Portuguese", "pt", R.drawable.portugal),
            Language("com.ads", "ad", -1),
            Language("French", "fr", R.drawable.france),
            Language("Spanish", "es", R.drawable.spanish),
            Language("Hindi", "hi", R.drawable.india)
        )

        var defaultSelected: Language? = null
        var hasManualSelection = false

        // Each entry is selected only if its code equals languageCode, while defaultSelected
        // follows the system language separately. For example, saved "fr" with system "es" selects
        // French but moves Spanish to the top.
        if (languageCode.trim().isNotEmpty()) {
            for (language in languageList) {
                if (languageCode == language.languageCode) {
                    language.isSelected = true
                    hasManualSelection = true
                } else {
                    language.isSelected = false
                }
                if (systemLanguage.trim().isNotEmpty() && systemLanguage == language.languageCode) {
                    defaultSelected = language
                }
            }
        }

        // Reached when nothing matched, such as an empty code or "de". English is then selected
        // and replaces any system-language match as defaultSelected.
        if (!hasManualSelection) {
            languageList.find { it.languageCode == "en" }?.let {
                it.isSelected = true
                defaultSelected = it
            }
        }

        // Move the preferred language to the top of the list
        defaultSelected?.let {
            // Removing before inserting at index 0 keeps a single copy of the entry.
            languageList.remove(it)
            languageList.add(0, it)
        }

        binding.recyclerViewForLanguages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val languageListAdapter = LanguageAdapter(this, languageList, isFromSetting)
        binding.recyclerViewForLanguages.adapter = languageListAdapter

        binding.imgLanguageSelectionDone.setOnClickListener {
            val selectedLanguage = languageListAdapter.getSelectedItems()
            val editor = getNotePreference().edit()
            // A null selection stores an empty code, so the next opening falls back to the
            // configuration locale.
            if (selectedLanguage != null) {
                editor.putString("pref_language_code", selectedLanguage.languageCode)
            } else {
                editor.putString("pref_language_code", "")
            }
            // commit writes synchronously, so the new code is stored before updateLanguage runs
            // and before gotoFinalActivity reads it back.
            editor.commit()
            updateLanguage()
            gotoFinalActivity()
        }
    }

    override fun bindListeners() {

    }

    override fun bindMethods() {
    }


    private fun gotoFinalActivity() {
        if (!isFromSetting) {
            launchNextScreen()
        } else {
            val pref = getNotePreference()
            val languageCodeSettingActivity = pref.getString("pref_language_code", "") as String
            // The result is set only when the code changed, for example from "en" to "hi";
            // otherwise the screen finishes without setting a result.
            if (languageCodeSettingActivity != languageCode) {
                val mIntent = Intent()
                mIntent.putExtra("languageChanged", true)
                setResult(RESULT_OK, mIntent)
            }
            finish()
        }
    }

    private fun launchNextScreen() {
        // A missing permission sends the user to the permission screen instead; either way this
        // screen is finished.
        val intent = if (isAllCdoPermissionGranted()) {
            Intent(this, MainActivity::class.java).putExtra("extra_is_show_ad", true)
        } else {
            Intent(this, PermissionActivity::class.java)
        }
        startActivity(intent)
        finish()
    }
}
