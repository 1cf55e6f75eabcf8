/*
 * Buffers int and boolean settings in an in-memory map that reads check first, falling back to the
 * app's default SharedPreferences. save copies every buffered value into one editor, commits it
 * and empties the buffer, so values put but never saved are lost when the object goes away.
 */
package com.obbevel.common.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Values put here are read back at once; save writes them to the app's default SharedPreferences.
 */
public class PreferenceStore {

	public static final String ADS_REMOVED_KEY = "AdsRemoved";
	private final SharedPreferences preferences;
	/**
	 * Holds only Integer or Boolean values, because putInt and putBoolean are its only writers;
	 * save depends on that to choose the editor call.
	 */
	private final Map<String, Object> unsaved = new HashMap<String, Object>();

	public PreferenceStore(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public final int getInt(String key, int defaultValue) {
		Object value = unsaved.get(key);
		// A key must be read with the type it was put with, since a buffered value is cast
		// straight to Integer.
		return value != null ? (Integer) value : preferences.getInt(key, defaultValue);
	}

	public final void putInt(String key, int value) {
		unsaved.put(key, value);
	}

	public final boolean getBoolean(String key) {
		Object value = unsaved.get(key);
		// A key absent from both the buffer and the stored preferences reads as false.
		return value != null ? (Boolean) value : preferences.getBoolean(key, false);
	}

	public final void putBoolean(String key, boolean value) {
		unsaved.put(key, value);
	}

	public final boolean isAdsRemoved() {
		return getBoolean(ADS_REMOVED_KEY);
	}

	public final void save() {
		SharedPreferences.Editor editor = preferences.edit();
		for (Map.Entry<String, Object> entry : unsaved.entrySet()) {
			if (entry.getValue() instanceof Integer)
				editor.putInt(entry.getKey(), (Integer) entry.getValue());
			else
				editor.putBoolean(entry.getKey(), (Boolean) entry.getValue());
		}
		// commit writes synchronously; the buffer is cleared after it whatever commit returns.
		editor.commit();
		unsaved.clear();
	}
}
