/*
 * Column-name strings. Database uses ID, Packageid, Packagename, Appname, Appicon, Download,
 * Review and Share to build the adsdata table, and Packagename to match BannerAdd rows.
 */
package com.norvonex.myphone.utils;

public class DataBaseField
{

    public static final String Id = "id";


    public static final String ID = "id";
    public static final String Packageid = "packageid";
    public static final String Packagename = "packagename";
    public static final String  Appname= "appname";
    public static final String Appicon ="appicon";

    public static final String Download = "download";
    public static final String Review = "review";
    public static final String Share = "share";

    public static final String icon= "icon";
    public static final String desc= "desc";
}
