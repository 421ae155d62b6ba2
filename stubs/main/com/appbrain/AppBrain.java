// Stand-in for the AppBrain ad SDK: shows no ad, logs each call.
package com.appbrain;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class AppBrain {
	static final String TAG = "AppBrain";

	private static final Ads ADS = new Ads();

	public static void initApp(Context context) {
		Log.i(TAG, "initApp");
	}

	public static Ads getAds() {
		return ADS;
	}

	public static class Ads {
		public void showInterstitial(Activity activity) {
			Log.i(TAG, "showInterstitial");
		}

		public void showOfferWall(Activity activity) {
			Log.i(TAG, "showOfferWall");
		}
	}
}
