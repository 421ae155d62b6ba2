/*
 * Tests for the live wallpaper engine and its settings screen. Each engine comes from a service
 * that Robolectric sets up, and WallpaperHost shows it on a 1080x1920 surface. Progress is read
 * from engine.mWhen, the movie time of the latest frame, which wraps at the movie's 2000 ms
 * length. One frame's step is the change in mWhen across a 10 ms idle, and that step equals the
 * movie length divided by the speed setting.
 */
package com.symetia.wallpaper.dancingcat;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	/** The placeholder movie is 100x50 and lasts 2000 ms. */
	private static LiveWallpaper.NyanEngine showEngine() {
		LiveWallpaper.NyanEngine engine = (LiveWallpaper.NyanEngine) Robolectric.setupService(LiveWallpaper.class).onCreateEngine();
		WallpaperHost.show(engine, 1080, 1920);
		return engine;
	}

	/** The step of the next frame, once the frames already due have run. */
	private static int step(LiveWallpaper.NyanEngine engine) {
		// Runs the frames already due first, so the measured difference covers a single frame.
		ShadowLooper.idleMainLooper();
		int before = engine.mWhen;
		ShadowLooper.idleMainLooper(10, MILLISECONDS);
		return engine.mWhen - before;
	}

	@Test
	public void engineScalesMovieAndStepsWhileVisible() {
		LiveWallpaper.NyanEngine engine = showEngine();
		// Each scale is the surface size over the movie size: 1080/100 = 10.8 and 1920/50 = 38.4.
		// With the default speed of 50, each step is 2000/50 = 40.
		assertEquals(10.8f, engine.mScaleX, 0.001f);
		assertEquals(38.4f, engine.mScaleY, 0.001f);
		assertEquals(2000 / 50, step(engine));
	}

	@Test
	public void loopWrapsAfterTheMovieEnds() {
		LiveWallpaper.NyanEngine engine = showEngine();
		// Two draws on showing give 79; fifty more steps pass 2000 once.
		ShadowLooper.idleMainLooper(500, MILLISECONDS);
		// The time wraps back below the movie's 2000 ms length instead of growing past it.
		assertEquals(39, engine.mWhen);
	}

	@Test
	public void hidingOrDestroyingStopsRedraws() {
		LiveWallpaper.NyanEngine engine = showEngine();
		WallpaperHost.hide(engine);
		// A hidden engine schedules no frames, so mWhen stays put; after it is shown again,
		// destroying it stops frames the same way.
		assertEquals(0, step(engine));
		WallpaperHost.show(engine, 1080, 1920);
		engine.onDestroy();
		assertEquals(0, step(engine));
	}

	/**
	 * Returns a Resources whose raw resources open as null, so the engine cannot read its movie.
	 */
	public static class UnreadableWallpaper extends LiveWallpaper {
		@Override
		public Resources getResources() {
			Resources resources = super.getResources();
			return new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
				@Override
				public InputStream openRawResource(int id) {
					return null;
				}
			};
		}
	}

	@Test
	public void unreadableMovieLogsAndStopsService() {
		LiveWallpaper service = Robolectric.setupService(UnreadableWallpaper.class);
		assertNull(service.onCreateEngine());
		// Instead of an engine the service returns null, logs "Error creating" as the first line
		// under its tag, and stops itself.
		assertEquals("Error creating", ShadowLog.getLogsForTag(LiveWallpaper.TAG).get(0).msg);
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void speedIsReadOnEngineCreation() {
		// The speed is written before the engine exists and is read when the engine is created:
		// 2000/200 gives a step of 10.
		RuntimeEnvironment.getApplication().getSharedPreferences(LiveWallpaper.PREFERENCES, Context.MODE_PRIVATE)
				.edit().putString(LiveWallpaper.PREFERENCE_SPEED, "200").commit();
		assertEquals(2000 / 200, step(showEngine()));
	}

	@Test
	public void settingsSpeedChangesRunningEngine() {
		LiveWallpaper.NyanEngine engine = showEngine();
		PreferenceActivity settings = Robolectric.setupActivity(LiveWallpaperSettings.class);
		ListPreference speed = (ListPreference) settings.findPreference(LiveWallpaper.PREFERENCE_SPEED);
		// The settings screen shows the default "50"; setting "100" reaches the running engine
		// without recreating it, so the step becomes 2000/100 = 20.
		assertEquals("50", speed.getValue());
		speed.setValue("100");
		assertEquals(2000 / 100, step(engine));
	}

	@Test
	public void settingsEntriesOpenMarketSearches() {
		PreferenceActivity settings = Robolectric.setupActivity(LiveWallpaperSettings.class);
		// Keys and publishers pair by index. Each click's intent is taken off the settings
		// activity's queue before the next click.
		String[] keys = { "more", "puzzle", "memory" };
		String[] publishers = { "example_publisher_one", "example_publisher_two", "example_publisher_three" };
		for (int i = 0; i < keys.length; i++) {
			settings.findPreference(keys[i]).performClick(settings.getPreferenceScreen());
			assertEquals("market://search?q=pub:" + publishers[i],
					shadowOf(settings).getNextStartedActivity().getDataString());
		}
	}
}
