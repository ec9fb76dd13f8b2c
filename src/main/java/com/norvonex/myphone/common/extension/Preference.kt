package com.norvonex.myphone.common.extension

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The app's own settings and flags (language, privacy, backup ids, synced and rated flags) are
 * kept in one private file.
 */
fun Context.getNotePreference(): SharedPreferences {
    return getSharedPreferences("note_preference", Context.MODE_PRIVATE)
}

/**
 * The default preferences, where PrefUtils and NoteActivity keep the old notes (pref_notes).
 */
fun Context.getDefaultPreference(): SharedPreferences {
    return PreferenceManager.getDefaultSharedPreferences(this)
}

fun SharedPreferences.getStringValue(key: String, defaultValue: String): String {
    return getString(key, defaultValue) ?: defaultValue
}

/**
 * apply() updates the in-memory value at once, so a read right after sees the new value.
 */
fun SharedPreferences.changeStringValue(key: String, value: String) {
    edit().putString(key, value).apply()
}

fun SharedPreferences.getBooleanValue(key: String, defaultValue: Boolean): Boolean {
    return getBoolean(key, defaultValue)
}
