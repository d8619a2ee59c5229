/*
 * Keeps one set of file paths per component in a SharedPreferences file named after it, under the
 * single key "cache". saveCache only ever adds to the stored set; entries disappear only through
 * clearCache.
 */
package com.lanretro.devicecleaner;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Storage for caching file paths in shared preferences.
 */
class SharedPrefsCache {

	private static final String CACHE_PREFS_KEY = "cache";

	private String prefsName;

	SharedPrefsCache(final String prefsName) {
		this.prefsName = prefsName;
	}

	Set<String> loadCache(final Context context) {
		SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
		Set<String> set = prefs.getStringSet(CACHE_PREFS_KEY, null);
		int capacity = set != null ? set.size() : 0;
		// A copy is returned so callers can change it; the set returned by getStringSet must not
		// be modified.
		Set<String> newSet = new HashSet<>(capacity);
		if (set != null) {
			newSet.addAll(set);
		}
		return newSet;
	}

	void saveCache(final Context context, final Collection<String> additionalPaths) {
		// A null argument leaves storage untouched.
		if (additionalPaths != null) {
			SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
			Set<String> set = new HashSet<>(prefs.getStringSet(CACHE_PREFS_KEY, new HashSet<String>()));
			set.addAll(additionalPaths);
			// The file is cleared before writing, so the merged set under CACHE_PREFS_KEY is all
			// that remains.
			prefs.edit().clear().putStringSet(CACHE_PREFS_KEY, set).apply();
		}
	}

	void clearCache(final Context context) {
		context.getSharedPreferences(prefsName, 0).edit().clear().apply();
	}

}
