/*
 * Callback contract for in-app billing: setup, inventory query, purchase, and single or batch
 * consume each report an IabResult to the implementer.
 */
package com.android.trivialdrivesample.util;

import java.util.List;

/**
 * IabDelegate
 */
public interface IabDelegate {

	void onIabSetupFinished(IabResult result);
	void onQueryInventoryFinished(IabResult result, Inventory inv);
	void onIabPurchaseFinished(IabResult result, Purchase purchase);
	void onConsumeFinished(Purchase purchase, IabResult result);
	void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
	
}
