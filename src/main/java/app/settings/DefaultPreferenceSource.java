/*
 * Implements PreferenceSource without keeping any state: the constructor only rejects a null
 * UserPreferences and stores nothing.
 */
package app.settings;

import app.value.UserPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultPreferenceSource implements PreferenceSource {

    public DefaultPreferenceSource(UserPreferences userPreferences) {
        Intrinsics.checkNotNullParameter(userPreferences, "userPreferences");
    }

}
