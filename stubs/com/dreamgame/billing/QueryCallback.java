// Stand-in for the billing plugin's query callback: part of the plain store stand-in.
package com.dreamgame.billing;

import java.util.Map;

public interface QueryCallback {
	/** products maps each product id to its SkuDetails. */
	void onQueryFinished(boolean success, Map products);
}
