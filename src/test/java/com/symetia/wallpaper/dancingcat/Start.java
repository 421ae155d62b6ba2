package com.symetia.wallpaper.dancingcat;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric, doing the host's part only: launches Splash as the launcher
 * does and each activity the app asks for until the main screen shows, then binds the live
 * wallpaper as the picker does and prints the frames it steps through. Run by the README's start
 * command, not by the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(RuntimeEnvironment.getApplication(), Splash.class.getName());
		Activity screen = Robolectric.buildActivity(Splash.class, intent).setup().get();
		System.out.println("screen: " + screen.getClass().getSimpleName());
		while (!(screen instanceof MainActivity)) {
			ShadowLooper.idleMainLooper(splashscreen.DELAY, MILLISECONDS);
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			screen = Robolectric.buildActivity(next, intent).setup().get();
			System.out.println("screen: " + next.getSimpleName());
		}

		LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
		LiveWallpaper.NyanEngine engine = (LiveWallpaper.NyanEngine) service.onCreateEngine();
		WallpaperHost.show(engine, 1080, 1920);
		System.out.println("wallpaper: scale " + engine.mScaleX + " x " + engine.mScaleY);
		StringBuilder times = new StringBuilder("wallpaper: frame times");
		for (int i = 0; i < 100; i++) {
			ShadowLooper.idleMainLooper(10, MILLISECONDS);
			times.append(' ').append(engine.mWhen);
		}
		System.out.println(times);
		engine.onDestroy();
	}
}
