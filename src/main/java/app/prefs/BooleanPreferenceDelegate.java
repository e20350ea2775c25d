/*
 * Backs a Kotlin property with one boolean entry in SharedPreferences. Reads return the stored
 * value, or defaultValue when the key is absent, and writes queue the change with apply.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class BooleanPreferenceDelegate {

	public final SharedPreferences preferences;
	public final String key;
	public final boolean defaultValue;

	public BooleanPreferenceDelegate(SharedPreferences preferences, String key, boolean defaultValue) {
		Intrinsics.checkNotNullParameter(preferences, "preferences");
		this.key = key;
		this.defaultValue = defaultValue;
		this.preferences = preferences;
	}

	public final Object getValue(Object thisRef, KProperty property) {
		Intrinsics.checkNotNullParameter(thisRef, "thisRef");
		Intrinsics.checkNotNullParameter(property, "property");
		return preferences.getBoolean(key, defaultValue);
	}

	public final void setValue(Object thisRef, KProperty property, Object value) {
		// The cast runs before the null checks, so a null value fails on unboxing and a
		// non-Boolean throws ClassCastException before thisRef and property are checked.
		boolean booleanValue = (Boolean) value;
		Intrinsics.checkNotNullParameter(thisRef, "thisRef");
		Intrinsics.checkNotNullParameter(property, "property");
		preferences.edit().putBoolean(key, booleanValue).apply();
	}
}
