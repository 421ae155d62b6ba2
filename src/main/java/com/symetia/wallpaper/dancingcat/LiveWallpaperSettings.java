/*
 * Shows the wallpaper's preference screen, bound to the same preferences file name that the
 * wallpaper service reads, so values saved here reach the service's listener. It also wires three
 * preference rows to open store searches through a market URI view intent. It registers this
 * activity as a change listener from onCreate until onDestroy.
 */
package com.symetia.wallpaper.dancingcat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class LiveWallpaperSettings extends PreferenceActivity
implements SharedPreferences.OnSharedPreferenceChangeListener {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);


		// Must run before addPreferencesFromResource, so that the loaded preferences read and
		// write this named file rather than the default one.
		getPreferenceManager().setSharedPreferencesName(
				LiveWallpaper.PREFERENCES);
		addPreferencesFromResource(R.xml.livewallpaper_settings);
		getPreferenceManager().getSharedPreferences()
		.registerOnSharedPreferenceChangeListener(this);


		// The settings XML must define a preference with the key "more"; otherwise findPreference
		// returns null and the next line throws.
		Preference buttonmore = findPreference("more");
		buttonmore.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				String url = "market://search?q=pub:example_publisher_one";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);                
				// Returning true marks the click as handled.
				return true;
			}

		});
		
		Preference buttonpuzzle = findPreference("puzzle");
		buttonpuzzle.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				String url = "market://search?q=pub:example_publisher_two";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);                
				return true;
			}

		});
		
		Preference buttonmemory = findPreference("memory");
		buttonmemory.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				String url = "market://search?q=pub:example_publisher_three";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);                
				return true;
			}

		});

	}

	@Override
	protected void onDestroy() {
		getPreferenceManager().getSharedPreferences()
		.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	/**
	 * Does nothing; the wallpaper service reacts to changes through its own listener.
	 */
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
	}
}
