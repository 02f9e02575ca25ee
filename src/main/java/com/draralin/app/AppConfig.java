package com.draralin.app;

import android.os.Build;

// The AppConfig class defines interesting things like whether we're building the app for QA purposes or the
// app store, and also whether we want to see additional logging, use toast, etc.
public class AppConfig {
	/**
	 * Static final primitives and strings are compile-time constants inlined into the classes that
	 * use them. Changing one needs those classes rebuilt.
	 */
	public final static boolean IS_QA = false;
	public final static boolean ARTIST_BUILD = false; // true if this is an artist client, false otherwise
	public final static String CLIENT_VERSION = "1.5.5.7.1";
	public final static String CLIENT_CONTENT_CDN_VERSION = "1020";
	public final static boolean DISABLE_OFFLINE_CACHE = false;

	// bunch of version info used for logging
	public final static String OS_NAME = "Android";
	/**
	 * SDK level padded to two digits plus the release name. For example, SDK 9 with release "2.3"
	 * gives "09_2.3".
	 */
	public final static String OS_VERSION = String.format("%02d_%s", Build.VERSION.SDK_INT, Build.VERSION.RELEASE);
	/**
	 * Not final because App.onCreate overwrites this and ENABLE_IAP from manifest meta-data. Reads
	 * before that see these defaults.
	 */
	public static String MARKET_SOURCE = "androidmarket";
	public static boolean ENABLE_IAP = true; 
	public final static boolean IAP_DEBUGGING = false;

	public final static String LOG_TAG = "Tamsin";
	public static boolean RESOURCE_HELPER_LOGGING = false;
	public final static boolean INFO_LOGGING = false; // for logging program info like a stack trace
	public final static boolean ACTION_LOGGING = false; // for logging user action (network access, etc)
	public final static boolean INPUT_LOGGING = false; // for logging user input (key press, touch, etc)
	public final static boolean GL_LOGGING = false; // for logging OpenGl output
	public final static boolean MUSIC_LOGGING = false; // for logging music
	public final static boolean API_LOGGING = false; // for testing web api
	public final static boolean MEM_USAGE_LOGGING = false; // turn on when you need to check memory usage
	public final static boolean IAP_LOGGING = false; // for logging
	public final static boolean C2DM_LOGGING = false; // for logging
	public final static boolean ENABLE_TOAST = false; // turn on to toast out useful information
	public final static boolean ENABLE_NEW_MARKET = false;
	public final static boolean TIME_LOGGING = false; // for analyzing code optimization
	public final static String EMULATOR_UDID = "200142d4efd4c87b"; // when in Emulator this should be used as UDID

	public static final int LRU_CACHE_SIZE = 1000000;
	public final static float zoomModifier = 1.2f;
}
