/*
 * Shows the splash layout and requests an ad opt-in; only when its listener reports opt-in does
 * launchMain open the splashscreen activity.
 */
package com.symetia.wallpaper.dancingcat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pad.android.listener.AdOptinListener;
import com.pad.android.xappad.AdController;

public class Splash extends Activity 
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);  
		setContentView(R.layout.splash);

		AdController optinController = new AdController(getApplicationContext(), "YOUR_AD_SECTION_ID");
		optinController.loadOptin(this, "YOUR_AD_SECTION_ID" , new AdOptinListener(){

			@Override
			public void onAdOptin() {
				launchMain();
			}

		});
	}

	public void launchMain()
	{
		// finish only marks the activity to close, so it is still a valid context for the
		// startActivity call that follows.
		finish();
		startActivity(new Intent(this, splashscreen.class));
	}
}
