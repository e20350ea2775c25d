/*
 * Backs a Kotlin property with one String entry in SharedPreferences. getValue and setValue pass
 * the call to getStringValue and setStringValue, which switch on mode. Mode 0 lets nulls through
 * in both directions; any other mode rejects a null read result or a null written value.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class StringPreferenceDelegate {

	// Mode 0 allows null strings, other modes check them for null.
	public final int mode;
	public final String key;
	public final String defaultValue;
	public final SharedPreferences preferences;

	public StringPreferenceDelegate(String key, String defaultValue, SharedPreferences preferences, int mode) {
		this.mode = mode;
		// Only mode 1 requires a non-null default. Any other mode, such as 2, accepts a null
		// default here, and later reads of an absent key then fail in getStringValue's
		// checkNotNull.
		if (mode != 1) {
			Intrinsics.checkNotNullParameter(preferences, "preferences");
			this.key = key;
			this.defaultValue = defaultValue;
			this.preferences = preferences;
			return;
		}
		Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
		Intrinsics.checkNotNullParameter(preferences, "preferences");
		this.key = key;
		this.defaultValue = defaultValue;
		this.preferences = preferences;
	}

	public final Object getValue(Object thisRef, KProperty property) {
		// Both branches make the same call, so the result is the same for every mode.
		switch (mode) {
			case 0:
				return getStringValue(thisRef, property);
			default:
				return getStringValue(thisRef, property);
		}
	}

	public final String getStringValue(Object thisRef, KProperty property) {
		int mode = this.mode;
		SharedPreferences preferences = this.preferences;
		String defaultValue = this.defaultValue;
		String key = this.key;
		switch (mode) {
			case 0:
				Intrinsics.checkNotNullParameter(thisRef, "thisRef");
				Intrinsics.checkNotNullParameter(property, "property");
				// In SharedPreferences getString returns defaultValue when the key is absent, so
				// null comes back when both the entry and the default are missing.
				return preferences.getString(key, defaultValue);
			default: {
				Intrinsics.checkNotNullParameter(thisRef, "thisRef");
				Intrinsics.checkNotNullParameter(property, "property");
				String value = preferences.getString(key, defaultValue);
				// Fires when the key is absent and the default is null, which only a mode other
				// than 0 or 1 allows.
				Intrinsics.checkNotNull(value);
				return value;
			}
		}
	}

	public final void setValue(Object thisRef, KProperty property, Object value) {
		switch (mode) {
			case 0:
				// A null value passes the cast, while any object that is not a String throws
				// ClassCastException.
				setStringValue(thisRef, property, (String) value);
				return;
			default:
				setStringValue(thisRef, property, (String) value);
				return;
		}
	}

	public final void setStringValue(Object thisRef, KProperty property, String value) {
		int mode = this.mode;
		String key = this.key;
		SharedPreferences preferences = this.preferences;
		switch (mode) {
			case 0:
				Intrinsics.checkNotNullParameter(thisRef, "thisRef");
				Intrinsics.checkNotNullParameter(property, "property");
				// In SharedPreferences, putString with null removes the key, so the next read
				// returns defaultValue.
				preferences.edit().putString(key, value).apply();
				return;
			default:
				Intrinsics.checkNotNullParameter(thisRef, "thisRef");
				Intrinsics.checkNotNullParameter(property, "property");
				// The null check comes before the editor is opened, so a rejected value leaves the
				// stored entry untouched.
				Intrinsics.checkNotNullParameter(value, "value");
				preferences.edit().putString(key, value).apply();
				return;
		}
	}
}
