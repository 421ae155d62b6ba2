// Stand-in for the Airpush ad SDK: shows no ad, logs each call.
package com.LMLwgaJc.jmWgIqeO102588;

import android.content.Context;
import android.util.Log;

public class Airpush {
	static final String TAG = "Airpush";

	public Airpush(Context context) {
	}

	public void startIconAd() {
		Log.i(TAG, "startIconAd");
	}

	public void startPushNotification(boolean test) {
		Log.i(TAG, "startPushNotification " + test);
	}
}
