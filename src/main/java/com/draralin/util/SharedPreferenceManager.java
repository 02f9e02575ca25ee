/*
 * Wraps one private preferences file, named after the package, behind a lazily created singleton.
 * Each getter and put fetches the file again through App.instance(), so App must exist before any
 * call. Each put uses commit(), which writes synchronously, so the value is stored when the call
 * returns.
 */
package com.draralin.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.draralin.app.App;

/**
 * Reads and writes the game's stored values in the preferences file that App opens, named after
 * the package.
 */
public class SharedPreferenceManager {
	private static SharedPreferenceManager instance;

	public static SharedPreferenceManager instance() {
		if (instance == null) {
			instance = new SharedPreferenceManager();
		}
		return instance;
	}

	protected SharedPreferences preferences() {
		App app = App.instance();
		return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
	}

	/**
	 * Returns defaultValue when the key is absent; callers such as the tests pass -1 to tell a key
	 * never stored from a stored 0.
	 */
	public int getInt(String key, int defaultValue) {
		return preferences().getInt(key, defaultValue);
	}

	public long getLong(String key, long defaultValue) {
		return preferences().getLong(key, defaultValue);
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return preferences().getBoolean(key, defaultValue);
	}

	public void put(String key, int value) {
		preferences().edit().putInt(key, value).commit();
	}

	public void put(String key, long value) {
		preferences().edit().putLong(key, value).commit();
	}

	public void put(String key, boolean value) {
		preferences().edit().putBoolean(key, value).commit();
	}
}
