/*
 * Backs a Kotlin property with one int entry in SharedPreferences. Reads fall back to defaultValue
 * when the key is absent, and writes are committed with apply.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class IntPreferenceDelegate {

	public final SharedPreferences preferences;
	public final String key;
	public final int defaultValue;

	public IntPreferenceDelegate(int defaultValue, SharedPreferences preferences, String key) {
		Intrinsics.checkNotNullParameter(preferences, "preferences");
		this.key = key;
		this.defaultValue = defaultValue;
		this.preferences = preferences;
	}

	public final Object getValue(Object thisRef, KProperty property) {
		Intrinsics.checkNotNullParameter(thisRef, "thisRef");
		Intrinsics.checkNotNullParameter(property, "property");
		return preferences.getInt(key, defaultValue);
	}

	public final void setValue(Object thisRef, KProperty property, Object value) {
		// Any Number is accepted and truncated by intValue; for example, a double 3.9 stores 3,
		// and a long 2^32 + 5 keeps its low 32 bits and stores 5.
		int intValue = ((Number) value).intValue();
		Intrinsics.checkNotNullParameter(thisRef, "thisRef");
		Intrinsics.checkNotNullParameter(property, "property");
		preferences.edit().putInt(key, intValue).apply();
	}
}
