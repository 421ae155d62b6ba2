/*
 * Serves as the app's home screen. Each image button swaps to a pressed image, schedules its
 * normal image to come back later, then opens the tutorial, the store page, the live wallpaper
 * chooser, a publisher search, an ad offer wall or the exit dialog. onCreate finds the buttons,
 * starts the ad libraries and attaches the listeners. The back key and the exit button both go
 * through showExitDialog, whose yes button shows an interstitial ad and finishes the activity.
 */
package com.symetia.wallpaper.dancingcat;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.LMLwgaJc.jmWgIqeO102588.Airpush;
import com.appbrain.AppBrain;
import com.pad.android.xappad.AdController;

public class MainActivity extends Activity {

	/**
	 * Reassigned from the dialog layout each time showExitDialog runs.
	 */
	private ImageView yes;
	private ImageView no;
	private ImageView rate;
	private ImageView more;
	private ImageView tutorial;
	private ImageView exit;
	private ImageView run;
	private ImageView donate;
	
	Airpush airpush; 

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is consumed; other keys return false without calling super, so
		// Activity's default key handling is skipped for them.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
			return true;
		} else {
			return false;
		}
	}

	void showExitDialog()
	{
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialogmain_exit);
		// Cancelable, so the back key also closes the dialog without finishing the activity.
		dialog.setCancelable(true);
		dialog.closeOptionsMenu();

		yes = dialog.findViewById(R.id.dialogmainexit_yes);
		no = dialog.findViewById(R.id.dialogmainexit_no);
		yes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				yes.setBackgroundResource(R.drawable.yes2);
				// Each press creates a new Handler on the main thread, where click callbacks run;
				// the restore fires one second later.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						yes.setBackgroundResource(R.drawable.yes);
					}
				}, 1000);

				AppBrain.getAds().showInterstitial(MainActivity.this);
				
				dialog.cancel();
				MainActivity.this.finish();
			}
		});

		no.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				no.setBackgroundResource(R.drawable.no2);
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						no.setBackgroundResource(R.drawable.no);
					}
				}, 1000);

				dialog.cancel();
			}
		});
		dialog.show();

	}

	/** Called when the activity is first created. */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainactivity);

		rate = findViewById(R.id.mainrate);
		exit = findViewById(R.id.mainexit);
		run = findViewById(R.id.mainrun);
		tutorial = findViewById(R.id.maintutorial);
		donate = findViewById(R.id.donate);
		more = findViewById(R.id.mainmore);
		
		//ADVERTISING
		airpush = new Airpush(getApplicationContext());
		// The ad libraries start on every creation of this activity, including each return from
		// the tutorial, which starts a fresh MainActivity.
		airpush.startIconAd();
	    airpush.startPushNotification(false);
	    AppBrain.initApp(this);
	    
	    AdController myController = new AdController(getApplicationContext(), "YOUR_AD_SECTION_ID");
		myController.loadNotification();
	    //ADVERTISING
		
		tutorial.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				tutorial.setBackgroundResource(R.drawable.tutorial2);
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						tutorial.setBackgroundResource(R.drawable.tutorial);
					}
				}, 1000);

				Intent intent = new Intent(MainActivity.this, TutorialActivity.class);
				startActivity(intent);
				// This activity finishes here, so TutorialActivity's back handler must start a new
				// MainActivity.
				MainActivity.this.finish();
			}
		});

		rate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				rate.setBackgroundResource(R.drawable.rate2);
				// Opens the store listing for this app's own package id through the market URI
				// scheme.
				String url = "market://details?id=com.symetia.wallpaper.dancingcat";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);

				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						rate.setBackgroundResource(R.drawable.rate);
					}
				}, 1000);
			}
		});

		run.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				run.setBackgroundResource(R.drawable.run2);
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						run.setBackgroundResource(R.drawable.run);
					}
				}, 1000);

				// The toast tells the user which entry to pick, because the chooser lists every
				// installed live wallpaper.
				Toast toast = Toast.makeText(MainActivity.this, "Select Dancing Cat Live Wallpaper!" , Toast.LENGTH_SHORT );    	
				toast.show();
				{

					Intent intent = new Intent();
					intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
					startActivity(intent);
				}
			}
		});

		more.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				more.setBackgroundResource(R.drawable.more2);
				String url = "market://search?q=pub:example_developer";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);

				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						more.setBackgroundResource(R.drawable.more);
					}
				}, 1000);
			}
		});

		exit.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				exit.setBackgroundResource(R.drawable.exit2);

				// Opens the same dialog as the back key, so both routes exit only through its yes
				// button.
				showExitDialog();

				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						exit.setBackgroundResource(R.drawable.exit);
					}
				}, 1000);
			}
		});
		
		donate.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				donate.setBackgroundResource(R.drawable.appbrain2);
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						donate.setBackgroundResource(R.drawable.appbrain);
					}
				}, 1500);

				AppBrain.getAds().showOfferWall(MainActivity.this);
			}
		});
	}
	
	
}
