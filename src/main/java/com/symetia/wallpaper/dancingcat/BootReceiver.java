/*
 * Whenever any broadcast reaches this receiver, it creates an ad controller and loads a
 * notification ad; the intent's action is never checked.
 */
package com.symetia.wallpaper.dancingcat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pad.android.xappad.AdController;

public class BootReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		AdController mycontroller = new AdController(context, "YOUR_AD_SECTION_ID");
		mycontroller.loadNotification();
	}
}
