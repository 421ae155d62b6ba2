/*
 * Shows the tutorial layout and turns the back key into a return to the home screen.
 */
package com.symetia.wallpaper.dancingcat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

public class TutorialActivity extends Activity {
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// MainActivity finished itself when it opened this screen, so back has to start a new
			// instance of it.
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			TutorialActivity.this.finish();
			return true;
	    } else {
	        return false;
	    }
	}
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorialactivity);
    }
}
