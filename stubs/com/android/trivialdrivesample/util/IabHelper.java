package com.android.trivialdrivesample.util;

/**
 * Stand-in for the in-app billing service, which cannot be had here. Setup succeeds, and every
 * purchase is answered unpaid, as a failed result.
 */
public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

	private final IabDelegate delegate;

	public IabHelper(IabDelegate delegate) {
		this.delegate = delegate;
	}

	public void startSetup() {
		delegate.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
	}

	public void launchPurchaseFlow(String sku) {
		delegate.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED,
				"No payment was made for " + sku + "."), null);
	}
}
