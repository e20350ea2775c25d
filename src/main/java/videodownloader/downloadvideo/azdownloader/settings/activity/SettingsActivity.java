/*
 * Loads four browser settings from the shared UserPreferences into a form when the screen is
 * created, and writes them all back in onPause, so the settings are saved however the screen is
 * left. onCreate must run first because it sets the preferences and view fields that onPause
 * reads. Each value is read and written through a delegated property picked by its index in
 * UserPreferences.delegatedProperties. The custom suggestion URL also decides which suggestion
 * source is saved alongside it.
 */
package videodownloader.downloadvideo.azdownloader.settings.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.stream.AppComponentProvider;
import app.value.UserPreferences;

import videodownloader.downloadvideo.azdownloader.R;

/**
 * The settings the browser reads: the search URL, the suggestion source's custom URL, the user
 * agent and the black status bar. Changes are saved when the screen is left.
 */
public final class SettingsActivity extends AppCompatActivity {
    /**
     * Taken from the app component in onCreate, and this same instance is written to in onPause.
     */
    private UserPreferences preferences;
    private EditText searchUrl;
    private EditText customSourceUrl;
    private EditText userAgent;
    private CheckBox blackStatusBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setTitle(R.string.browser_settings);
        preferences = AppComponentProvider.fromContext(this).userPreferencesProvider.get();
        searchUrl = findViewById(R.id.settings_search_url);
        customSourceUrl = findViewById(R.id.settings_custom_source_url);
        userAgent = findViewById(R.id.settings_user_agent);
        blackStatusBar = findViewById(R.id.settings_black_status_bar);
        // Each property uses the same delegatedProperties index for reading here and writing in
        // onPause: 8 for the search URL, 13 for the user agent and 21 for the black status bar.
        // The read values are cast to their types.
        searchUrl.setText((String) preferences.searchUrl.getValue(preferences, UserPreferences.delegatedProperties[8]));
        customSourceUrl.setText(preferences.getCustomSourceUrl());
        userAgent.setText((String) preferences.userAgentPreference.getValue(preferences, UserPreferences.delegatedProperties[13]));
        blackStatusBar.setChecked((Boolean) preferences.forceBlackStatusBar.getValue(preferences, UserPreferences.delegatedProperties[21]));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every field is written whether or not it changed. Emptying the search URL box saves an
        // empty string.
        preferences.searchUrl.setValue(preferences, UserPreferences.delegatedProperties[8], searchUrl.getText().toString());
        preferences.customSourceUrl.setValue(preferences, UserPreferences.delegatedProperties[4], customSourceUrl.getText().toString());
        // A custom suggestion URL is the source asked (choice 0); without one, the default source.
        preferences.sourceChoice.setValue(preferences, UserPreferences.delegatedProperties[7], customSourceUrl.length() > 0 ? 0 : 1);
        preferences.userAgentPreference.setValue(preferences, UserPreferences.delegatedProperties[13], userAgent.getText().toString());
        preferences.forceBlackStatusBar.setValue(preferences, UserPreferences.delegatedProperties[21], blackStatusBar.isChecked());
    }
}
