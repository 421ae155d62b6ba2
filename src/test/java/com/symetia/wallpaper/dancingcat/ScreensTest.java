/*
 * Robolectric tests that drive each screen of the app through its lifecycle: Splash, splashscreen,
 * MainActivity and TutorialActivity. They check which activity each screen starts next, which
 * image each button shows, the exit dialog, and the ad calls, which are read back as log lines
 * under each ad class's tag. Keys are pressed by calling onKeyDown directly. Delayed work is run
 * by idling the main looper for a set time.
 */
package com.symetia.wallpaper.dancingcat;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * getNextStartedActivity removes the intent it returns from the application's queue, so each
	 * call reads the next activity started after the one read before.
	 */
	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Reads the resource id the view's background drawable was loaded from, so a test can compare
	 * it with R.drawable ids to tell which image a button shows.
	 */
	private static int image(View button) {
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	/**
	 * Matches by prefix because some logged messages carry an argument after the call name, for
	 * example "startPushNotification" followed by its flag.
	 */
	private static boolean logged(String tag, String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.startsWith(message)) return true;
		}
		return false;
	}

	/**
	 * The return value is whether the activity handled the key; false means it would be passed on.
	 */
	private static boolean press(Activity activity, int keyCode) {
		return activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	private static View click(Activity activity, int id) {
		View button = activity.findViewById(id);
		button.performClick();
		return button;
	}

	/**
	 * The opt-in answer is posted to the main looper, so Splash only finishes and opens
	 * splashscreen once that looper is idled.
	 */
	@Test
	public void launchAsksOptinThenOpensSplashscreen() {
		Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
		assertTrue(logged("AdController", "loadOptin"));
		ShadowLooper.idleMainLooper();
		assertTrue(splash.isFinishing());
		assertEquals(splashscreen.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void splashscreenOpensMainAfterDelay() {
		// setup creates, starts and resumes the screen, which posts the delayed switch; until
		// DELAY ms pass the screen stays open.
		Activity screen = Robolectric.buildActivity(splashscreen.class).setup().get();
		assertFalse(screen.isFinishing());
		ShadowLooper.idleMainLooper(splashscreen.DELAY, MILLISECONDS);
		assertTrue(screen.isFinishing());
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	/**
	 * Only the run button's image is checked; the other buttons are only checked to exist.
	 */
	@Test
	public void mainScreenShowsButtonsAndStartsAds() {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(R.drawable.run, image(main.findViewById(R.id.mainrun)));
		for (int id : new int[] { R.id.maintutorial, R.id.mainrate, R.id.mainmore, R.id.donate, R.id.mainexit }) {
			assertNotNull(main.findViewById(id));
		}
		assertTrue(logged("Airpush", "startIconAd"));
		assertTrue(logged("Airpush", "startPushNotification"));
		assertTrue(logged("AppBrain", "initApp"));
		assertTrue(logged("AdController", "loadNotification"));
	}

	/**
	 * The click shows the pressed image run2, a toast and the live wallpaper chooser, and the
	 * normal image returns within one second of looper time.
	 */
	@Test
	public void runOpensWallpaperChooser() {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View run = click(main, R.id.mainrun);
		assertEquals(R.drawable.run2, image(run));
		assertEquals("Select Dancing Cat Live Wallpaper!", ShadowToast.getTextOfLatestToast());
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, nextStarted().getAction());
		ShadowLooper.idleMainLooper(1000, MILLISECONDS);
		assertEquals(R.drawable.run, image(run));
	}

	@Test
	public void tutorialReplacesMainScreen() {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(R.drawable.tutorial2, image(click(main, R.id.maintutorial)));
		assertEquals(TutorialActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	/**
	 * After the tutorial click has finished the screen, this checks that nothing still holds
	 * MainActivity once it is destroyed and the controller is dropped.
	 */
	@Test
	public void finishedMainScreenIsFreed() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		click(controller.get(), R.id.maintutorial);
		// Runs any work the click posted within a second, so that pending work cannot keep the
		// activity reachable.
		ShadowLooper.idleMainLooper(1000, MILLISECONDS);
		WeakReference<MainActivity> main = new WeakReference<MainActivity>(controller.pause().stop().destroy().get());
		controller = null;
		// System.gc is only a request, so it is retried up to ten times until the weak reference
		// clears.
		for (int i = 0; i < 10 && main.get() != null; i++) System.gc();
		assertNull(main.get());
	}

	@Test
	public void tutorialBackRestartsMainScreenOtherKeysUnhandled() {
		Activity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
		// Menu is not handled (false) and leaves the tutorial open; only Back finishes it and
		// starts MainActivity.
		assertFalse(press(tutorial, KeyEvent.KEYCODE_MENU));
		assertFalse(tutorial.isFinishing());
		assertTrue(press(tutorial, KeyEvent.KEYCODE_BACK));
		assertTrue(tutorial.isFinishing());
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void rateAndMoreOpenTheMarket() {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(R.drawable.rate2, image(click(main, R.id.mainrate)));
		assertEquals("market://details?id=com.symetia.wallpaper.dancingcat", nextStarted().getDataString());
		assertEquals(R.drawable.more2, image(click(main, R.id.mainmore)));
		assertEquals("market://search?q=pub:example_developer", nextStarted().getDataString());
	}

	/**
	 * The offer wall image comes back exactly at 1500 ms: at 1499 ms it still shows appbrain2, and
	 * one more millisecond restores appbrain.
	 */
	@Test
	public void offerWallRestoresImageAfterDelay() {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View donate = click(main, R.id.donate);
		assertTrue(logged("AppBrain", "showOfferWall"));
		ShadowLooper.idleMainLooper(1499, MILLISECONDS);
		assertEquals(R.drawable.appbrain2, image(donate));
		ShadowLooper.idleMainLooper(1, MILLISECONDS);
		assertEquals(R.drawable.appbrain, image(donate));
	}

	@Test
	public void exitYesFinishesMainScreen() {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(R.drawable.exit2, image(click(main, R.id.mainexit)));
		Dialog dialog = ShadowDialog.getLatestDialog();
		View yes = dialog.findViewById(R.id.dialogmainexit_yes);
		yes.performClick();
		assertEquals(R.drawable.yes2, image(yes));
		assertTrue(logged("AppBrain", "showInterstitial"));
		assertFalse(dialog.isShowing());
		assertTrue(main.isFinishing());
	}

	@Test
	public void backOpensExitDialogAndNoKeepsMainScreen() {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Back is handled and opens the same exit dialog as the exit button; No only closes the
		// dialog.
		assertFalse(press(main, KeyEvent.KEYCODE_MENU));
		assertTrue(press(main, KeyEvent.KEYCODE_BACK));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.dialogmainexit_no).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());
	}

	@Test
	public void bootLoadsNotification() {
		// The broadcast goes to whatever receiver the app registers for boot, and idling the
		// looper delivers it before the log is checked.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		ShadowLooper.idleMainLooper();
		assertTrue(logged("AdController", "loadNotification"));
	}
}
