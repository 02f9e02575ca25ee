package com.draralin.view;

import android.app.Activity;
import android.os.Bundle;

import com.draralin.audio.MusicController;
import com.draralin.util.ScreenMetrics;

/**
 * Base screen: gives ScreenMetrics the display's size and density, and starts the background
 * music when sound is on.
 */
public class ActivityBase extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ScreenMetrics.setDisplayMetrics(getResources().getDisplayMetrics());

		MusicController.instance().play();
	}
}
