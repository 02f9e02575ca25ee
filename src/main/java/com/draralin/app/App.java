/*
 * At startup the app records itself as the shared instance and copies market_source and enable_iap
 * from manifest metadata into AppConfig. It then opens package-named preferences, creates the
 * main-thread Handler and registers a ScreenReceiver for screen and unlock broadcasts.
 * runOnUiThread posts to that Handler, and playBgMusic plays only after setupBgMusic has created
 * the player.
 */
package com.draralin.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.draralin.audio.SoundEffect;
import com.draralin.memoryfun.R;
import com.draralin.util.ScreenReceiver;

public class App extends Application {

	private static App instance;
	protected SharedPreferences preferences;
	public Handler handler;


	public static App instance() {
		if (instance == null) {
			instance = new App();
		}
		return instance;
	}

	@Override
	public void onCreate() {
		// This is set before anything else, so that App.instance() returns this object rather than
		// building a new one.
		instance = this;
		super.onCreate();
		final ApplicationInfo ai = getApplicationInfo();
		final String packageName = ai.packageName;
		// Any failure reading the metadata is swallowed, leaving AppConfig's defaults in place.
		// When the bundle exists but lacks enable_iap, the value reads as false.
		try {
			final PackageManager pm = this.getPackageManager();
			final ApplicationInfo info = pm.getApplicationInfo(packageName,
					PackageManager.GET_META_DATA);
			final Bundle bundle = info.metaData;
			if (bundle != null) {
				final String marketSource = bundle.getString("market_source");
				if (marketSource != null) {
					AppConfig.MARKET_SOURCE = marketSource;
				}
				AppConfig.ENABLE_IAP = bundle.getBoolean("enable_iap");
			}
		} catch (final Exception e) {
		}

		preferences = getSharedPreferences(packageName,
				Context.MODE_PRIVATE);
		
		// The Handler is created on the main thread in onCreate, so it posts to the main looper,
		// and runOnUiThread relies on it.
		handler = new Handler();
		
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_SCREEN_ON);
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		intentFilter.addAction(Intent.ACTION_USER_PRESENT);	
		ScreenReceiver screenReceiver = new ScreenReceiver();
		registerReceiver(screenReceiver, intentFilter);
		
		SoundEffect.instance().loadSound("action_menu_slide_in");
	}
	
	public static boolean isCurrentUIThread() {
		return Thread.currentThread() == Looper.getMainLooper().getThread();
	}
	
	public static void runOnUiThread(Runnable r) {
		runOnUiThread(r, false);
	}

	/**
	 * The Runnable runs inline only when already on the UI thread and runImmediately is true.
	 * Otherwise it is queued to run later, even when called from the UI thread.
	 */
	public static void runOnUiThread(Runnable r, boolean runImmediately) {
		if (isCurrentUIThread() && runImmediately)
			r.run();
		else
			App.instance().handler.post(r);
	}
	
	MediaPlayer mediaPlayer;
	
	public void setupBgMusic() {
		mediaPlayer = new MediaPlayer();
		int resourceId = R.raw.love_of_life;
		// The descriptor is closed in finally after setDataSource has used it, whether or not
		// loading succeeded.
		AssetFileDescriptor afd = getResources().openRawResourceFd(resourceId);
		try {
			mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
			mediaPlayer.setLooping(true);
			mediaPlayer.prepare();
		} catch (Exception e) {
			Log.d("Tamsin", "S8AudioPlayer.setDataSource: loading resource failed.", e);
		} finally {
			try {
				afd.close();
			} catch (Exception e) {
			}
		}
	}
	
	public void playBgMusic() {
		if(null != mediaPlayer) {
			mediaPlayer.start();
		}
	}
}
