package com.symetia.wallpaper.dancingcat;

import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;

import org.robolectric.util.ReflectionHelpers;

/**
 * Does the wallpaper system's part for an engine that onCreateEngine made, which Robolectric does
 * not attach to a window: gives it a surface of the given size and shows or hides it.
 */
final class WallpaperHost {
	static void show(WallpaperService.Engine engine, int width, int height) {
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		ReflectionHelpers.setField(engine, "mReportedVisible", true);
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, width, height);
		engine.onVisibilityChanged(true);
	}

	static void hide(WallpaperService.Engine engine) {
		ReflectionHelpers.setField(engine, "mReportedVisible", false);
		engine.onVisibilityChanged(false);
	}
}
