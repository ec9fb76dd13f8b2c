/*
 * Reads and writes settings in two stores. The app's default shared preferences hold the notes
 * text, the drive notes text and an auto number. saveToUserDefaults and getFromUserDefaults use
 * the private file named by Constant.SHARED_PREFS for any string key. Missing keys read back as ""
 * for strings and 0 for the number.
 */
package com.norvonex.myphone.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * PrefUtils Class For Managing all Shared Preference in the App
 */
public class PrefUtils {
    public final static String PREF_NOTES = "pref_notes";
    public final static String PREF_NOTES_DRIVE = "pref_notes_drive";
    public final static String PREF_AUTO_NUMBER = "pref_auto_number";

    public static String getNotes(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(PREF_NOTES, "");
    }

    public static void setNotes(Context context, String notesJson) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // commit writes to disk on the calling thread before returning; its success result is not
        // passed back to the caller.
        prefs.edit().putString(PREF_NOTES, notesJson).commit();
    }

    public static String getNotesDrive(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(PREF_NOTES_DRIVE, "");
    }

    public static void setNotesDrive(Context context, String notesJson) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString(PREF_NOTES_DRIVE, notesJson).commit();
    }

    public static int getAutoNumber(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt(PREF_AUTO_NUMBER, 0);
    }

    public static void setAutoNumber(Context context, int number) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putInt(PREF_AUTO_NUMBER, number).commit();
    }




    /**
     * The editor treats a null Value as removing the key.
     */
    public static void saveToUserDefaults(Context context, String key,String Value)
    {
        SharedPreferences Preferences = context.getSharedPreferences(Constant.SHARED_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor Editor = Preferences.edit();
        Editor.putString(key,Value);
        Editor.commit();
    }

    public static String getFromUserDefaults(Context context, String key)
    {
        SharedPreferences Preferences = context.getSharedPreferences(Constant.SHARED_PREFS, Context.MODE_PRIVATE);
        // Keys stored by setNotes are not visible here, because this is a different preferences
        // file from the default one.
        return Preferences.getString(key,"");
    }



}
