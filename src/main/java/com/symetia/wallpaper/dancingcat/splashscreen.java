package com.symetia.wallpaper.dancingcat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * Shown after the opt-in; opens the main screen after a short delay and leaves the back stack.
 */
public class splashscreen extends Activity {

	static final int DELAY = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);

		new Handler().postDelayed(new Runnable() {
			public void run() {
				startActivity(new Intent(splashscreen.this, MainActivity.class));
				splashscreen.this.finish();
			}
		}, DELAY);
	}
}
