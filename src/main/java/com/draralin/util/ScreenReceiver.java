/*
 * Pauses the shared MusicController when the screen turns off and calls play once the user-present
 * broadcast arrives. A plain screen-on does nothing, so playback waits for USER_PRESENT. Every
 * action is logged, and any other action only gets logged.
 */
package com.draralin.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.draralin.audio.MusicController;

public class ScreenReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("Harlow", "DeviceStateBroadcastReceiver.onReceive(" + intent.getAction() + ")");
		
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
			MusicController.instance().pause();
		}
		else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
			// Nothing to do when the screen turns on
		}
		else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
			MusicController.instance().play();
		}
	}
}
