package com.android.trivialdrivesample.util;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.draralin.app.AppConfig;

import java.util.List;

/**
 * A screen that can sell in-app items. Billing is set up in onCreate when AppConfig.ENABLE_IAP is
 * on; the helper reports each step back through IabDelegate.
 */
public class PurchaseActivity extends Activity implements IabDelegate {
	protected IabHelper mHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (AppConfig.ENABLE_IAP) {
			mHelper = new IabHelper(this);
			mHelper.startSetup();
		}
	}

	/**
	 * The result comes back to onIabPurchaseFinished. Without billing set up nothing is bought.
	 */
	public void buyItem(String sku) {
		if (mHelper != null) {
			mHelper.launchPurchaseFlow(sku);
		}
	}

	@Override
	public void onIabSetupFinished(IabResult result) {
		if (result.isFailure()) {
			Log.d(AppConfig.LOG_TAG, "Problem setting up in-app billing: " + result.getMessage());
		}
	}

	@Override
	public void onQueryInventoryFinished(IabResult result, Inventory inv) {
	}

	@Override
	public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
		if (result.isFailure()) {
			Log.d(AppConfig.LOG_TAG, "Error purchasing: " + result.getMessage());
		}
	}

	@Override
	public void onConsumeFinished(Purchase purchase, IabResult result) {
	}

	@Override
	public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
	}
}
