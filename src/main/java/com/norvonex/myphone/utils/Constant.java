package com.norvonex.myphone.utils;

public class Constant {
    /**
     * Empty until RegistrationIntentService stores a token, and that service fetches only while
     * this is empty; a token refresh empties it.
     */
    public static String DeviceToken = "";

    public static final String Permission = "permission";
    public static final String App_Open_FirstTime = "app_open_firsttime";
    public static final String OTHERFILE = "otherfile";
    public static final String IMAGE = "iamge";
    public static final String MUSIC = "music";
    public static final String VIDEO = "video";
    /**
     * File name used by PrefUtils.saveToUserDefaults and getFromUserDefaults; a new name starts
     * from an empty file.
     */
    public static final String SHARED_PREFS ="ApplockPreferences";
    public static final String DownloadComplete = "downloadcomplete";
    public static final String AddId = "addid";
    public static final String AddId1 = "addid1";

    public static final String FolderId = "FolderId";

    public static boolean isFirsttimeshow = false;
    /**
     * The old splash flag, still cleared by RateMeNowDialog; AppOpenManager now reads
     * VariableConstants.isSplashScreen instead.
     */
    public static boolean isShplashScreen = false;

    public static String DeviceId = "";

    public static String email = "";
    public static String name = "";
    public static String track_country = "";
    /**
     * Starts as null, unlike the other strings here.
     */
    public static String width = null;
    public static String package_name = "";

    public static final String AdRemoved = "adremoved";
}
