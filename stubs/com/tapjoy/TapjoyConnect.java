/*
 * Stand-in for the Tapjoy offer-wall SDK, an ad service that is not rebuilt here. It keeps the two
 * calls the shop makes and only logs that the offers were asked for; no offers are shown.
 */
package com.tapjoy;

import android.util.Log;

public class TapjoyConnect {

	private static TapjoyConnect instance;

	public static TapjoyConnect getTapjoyConnectInstance() {
		if (instance == null)
			instance = new TapjoyConnect();
		return instance;
	}

	public void showOffers() {
		// This only logs, while the real SDK opens its offer wall.
		Log.i("TapjoyConnect", "showOffers: no offer wall in this build");
	}
}
