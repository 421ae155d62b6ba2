// Stand-in for LeadBolt's ad SDK (com.pad.android.xappad.AdController): shows no ad, logs each call.
package com.pad.android.xappad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pad.android.listener.AdOptinListener;

public class AdController {
	static final String TAG = "AdController";

	private final String sectionId;

	public AdController(Context context, String sectionId) {
		this.sectionId = sectionId;
	}

	public void loadNotification() {
		Log.i(TAG, "loadNotification " + sectionId);
	}

	/**
	 * Shows no opt-in: the listener is answered from the main looper, as the user's opt-in would be.
	 */
	public void loadOptin(Activity activity, String sectionId, final AdOptinListener listener) {
		Log.i(TAG, "loadOptin " + sectionId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() { listener.onAdOptin(); }
		});
	}
}
