// Stand-in for the billing plugin's product details: part of the plain store stand-in.
package com.dreamgame.billing.util;

public class SkuDetails {
	private final String mPrice;

	public SkuDetails(String price) {
		mPrice = price;
	}

	public String getPrice() {
		return mPrice;
	}
}
