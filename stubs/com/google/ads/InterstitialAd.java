package com.google.ads;

import android.app.Activity;

/**
 * Stand-in for the ad service's full-screen ad: loadAd tells the listener that the ad was
 * received, and show() presents nothing.
 */
public class InterstitialAd implements Ad {
	private AdListener adListener;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	public void loadAd(AdRequest request) {
		if (adListener != null) {
			adListener.onReceiveAd(this);
		}
	}

	public void show() {
	}
}
