// Stand-in for the billing plugin's callback: part of the plain store stand-in.
package com.dreamgame.billing;

public interface BillingCallback {
	void onBilling(boolean success, String message);
}
