/*
 * Process-wide static ad settings: the id and link strings start null and get filled from the
 * first entry of each fetched configuration.
 */
package com.raltanix.videodownloaderfortiktok;

public class AdConfig {

    public static boolean isActive_adMob = true;

    public static String ADMOB_INTER_AD;

    public static String ADMOB_BANNER_AD;

    public static String ADMOB_NATIVE_AD;

    public static String MOREAPPS;

    public static String STARTAPPAD;

    public static String PRIVACY_POLICY;

    public static boolean ADMOB_FETCH_IDS = true;
}
