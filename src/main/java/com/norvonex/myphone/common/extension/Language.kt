/*
 * Applies the language saved under pref_language_code, or the configuration's current locale
 * language when none is stored. The language goes to the default Locale and to this context's
 * resources, including the layout direction for right-to-left languages.
 */
package com.norvonex.myphone.common.extension

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

fun Context.updateLanguage() {
    val notePreference = getNotePreference()
    var languageCode = notePreference.getString("pref_language_code", "") as String
    val resources = this.resources
    val configuration: Configuration = resources.configuration
    // A code of only spaces counts as unset.
    if (languageCode.trim().length == 0) {
        try {
            languageCode = configuration.locale.language
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    if (languageCode.trim().length > 0) {
        val locale = Locale(languageCode.lowercase(Locale.getDefault()))
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        this.resources.updateConfiguration(configuration, resources.displayMetrics)
    }

}
