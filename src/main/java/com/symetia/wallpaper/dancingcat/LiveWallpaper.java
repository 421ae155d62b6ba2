/*
 * Runs an animated live wallpaper that decodes a raw animation resource once per engine and plays
 * it in a loop. onCreateEngine reads the speed setting and registers for preference changes, so
 * later edits update speed, which each engine's tick uses to advance the frame time. An engine
 * redraws through drawFrame when it becomes visible, its surface resizes or its offsets change,
 * and drawFrame reposts itself on the shared static handler every 10 ms while visible.
 */
package com.symetia.wallpaper.dancingcat;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.io.InputStream;

public class LiveWallpaper extends WallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener {

	static final String TAG = "NYAN";

	private SharedPreferences prefs;
	public static final String PREFERENCES = "";
	public static final String PREFERENCE_SPEED = "preference_speed";
	public static final String PREFERENCE_RADIUS = "preference_radius";
	/**
	 * Divisor for the frame step in tick; the setting is stored as a string and is parsed when an
	 * engine is created and on every preference change.
	 */
	private int speed = 50;

	/**
	 * Static, so every engine posts its frame callbacks to this one handler; each engine removes
	 * only its own mDrawFrame.
	 */
	static final Handler mNyanHandler = new Handler();

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public Engine onCreateEngine() {

		prefs = this.getSharedPreferences(PREFERENCES, MODE_PRIVATE);
		prefs.registerOnSharedPreferenceChangeListener(this);
		speed = Integer.parseInt(prefs.getString(PREFERENCE_SPEED, "50"));


		// If the animation can't be opened, the service stops itself and returns null instead of
		// an engine.
		try {
			return new NyanEngine();

		} catch (IOException e) {
			Log.w(TAG, "Error creating", e);
			stopSelf();
			return null;
		}
	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPrefs,String key)
	{
		// Any key change rereads the speed from the field prefs, not from the passed-in object;
		// engines pick up the new value on their next tick.
		speed = Integer.parseInt(prefs.getString(PREFERENCE_SPEED, "50"));
	}

	class NyanEngine extends Engine {
		private final Movie mNyan;        
		private final int mNyanDuration;
		private final Runnable mDrawFrame;

		/**
		 * Current animation time in ms; it starts at -1, so the first tick lands one step in.
		 */
		int mWhen;
		long mStart;
		float mScaleX, mScaleY;

		NyanEngine() throws IOException {
			InputStream is = getResources().openRawResource(R.raw.dancingcat);
			if (is == null) throw new IOException("Unable to open");
			try {
				mNyan = Movie.decodeStream(is);
				mNyanDuration = mNyan.duration();
			} finally {
				is.close();
			}
			mWhen = -1;
			mDrawFrame = new Runnable() {
				public void run() { drawFrame(); }
			};
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			mNyanHandler.removeCallbacks(mDrawFrame);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			if (visible) {
				drawFrame();
			} else {
				mNyanHandler.removeCallbacks(mDrawFrame);
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) { 
			super.onSurfaceChanged(holder, format, width, height); 
			// The two scales are computed separately, so the animation stretches to fill the
			// surface: a 1080 px wide surface and a 360 px wide animation give mScaleX 3.0.
			mScaleX = width / (mNyan.width() * 1.f);
			mScaleY = height / (mNyan.height() * 1.f);
			drawFrame();
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
			drawFrame();
		}

		void drawFrame() {
			tick();
			final SurfaceHolder holder = getSurfaceHolder();
			Canvas c = null;
			try {
				c = holder.lockCanvas();
				if (c != null) {
					drawNyan(c);
				}
			} finally {
				// lockCanvas returns null when the surface isn't ready, so only a canvas that was
				// actually locked is posted back.
				if (c != null) holder.unlockCanvasAndPost(c);
			}
			// Clearing first keeps at most one frame queued when several callbacks call drawFrame.
			mNyanHandler.removeCallbacks(mDrawFrame);
			if (isVisible()) {
				mNyanHandler.postDelayed(mDrawFrame, 10);
			}
		}

		void tick()
		{
			// With duration 1000 and speed 50 the step is 20, so mWhen runs 19, 39 … 999, 1019,
			// then resets to -1 and restarts at 19.
			if (mWhen >= mNyanDuration)
				mWhen = -1;
			mWhen += mNyanDuration / speed;

		}

		void drawNyan(Canvas c)
		{
			c.save();
			c.scale(mScaleX, mScaleY);
			mNyan.setTime(mWhen);
			mNyan.draw(c, 0, 0);
			c.restore();
		}

	}

}
