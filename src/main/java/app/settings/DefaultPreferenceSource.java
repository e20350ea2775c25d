package app.settings;

import app.value.UserPreferences;
import checks.Nulls;

public final class DefaultPreferenceSource implements PreferenceSource {

    /**
     * The argument is only null-checked; this source keeps no reference to it.
     */
    public DefaultPreferenceSource(UserPreferences userPreferences) {
        Nulls.checkNotNullParameter(userPreferences, "userPreferences");
    }

}
