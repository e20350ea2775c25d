/*
 * Holds one preference delegate per setting, each built with its storage key and default, and
 * exposes typed getters and setters that pass the delegate this object and its KProperty slot. The
 * static block fills the slots before any instance exists. getTheme maps the stored int back to a
 * ThemeMode, and isDarkMode builds on it.
 */
package app.value;

import android.content.SharedPreferences;

import app.prefs.BooleanPreferenceDelegate;
import app.prefs.IntPreferenceDelegate;
import app.prefs.StringPreferenceDelegate;
import app.ui.ThemeMode;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * The app's settings over one SharedPreferences, each stored by an app/prefs delegate. Callers pass the
 * delegate its slot of {@link #delegatedProperties}; the slot numbers are the ones the callers read.
 */
public final class UserPreferences {
    /** Slots no caller reads stay null. */
    public static final KProperty[] delegatedProperties = new KProperty[34];

    static {
        // These five names fill slots 0 to 4 in order, matching the slot indexes the getters below
        // use for theme, pin, hasStartedDownload, the statuses URI and the custom source URL.
        String[] names = {"theme", "pin", "hasStartedDownload", "savedWhatsAppStatusesUri", "customSourceUrl"};
        for (int i = 0; i < names.length; i++) {
            delegatedProperties[i] = property(names[i]);
        }
        // Slots 5, 6 and the other unlisted indexes stay null.
        delegatedProperties[7] = property("sourceChoice");
        delegatedProperties[8] = property("searchUrl");
        delegatedProperties[13] = property("userAgentPreference");
        delegatedProperties[21] = property("forceBlackStatusBar");
        delegatedProperties[26] = property("tutorialSuggestion");
        delegatedProperties[29] = property("recoveryEmail");
        delegatedProperties[30] = property("showFeedbackPrompt");
        delegatedProperties[31] = property("feedbackPromptEnabled");
        delegatedProperties[32] = property("playCount");
        delegatedProperties[33] = property("rateShown");
    }

    private static KProperty property(String name) {
        // The property reference is made from the name: "pin" gives the getter signature
        // "getPin()Ljava/lang/Object;", owned by UserPreferences.
        return new MutablePropertyReference1Impl(UserPreferences.class, name, "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1) + "()Ljava/lang/Object;", 0);
    }

    public final IntPreferenceDelegate theme;
    public final StringPreferenceDelegate pin;
    public final BooleanPreferenceDelegate hasStartedDownload;
    public final StringPreferenceDelegate savedWhatsAppStatusesUri;
    public final StringPreferenceDelegate customSourceUrl;
    public final IntPreferenceDelegate sourceChoice;
    public final StringPreferenceDelegate searchUrl;
    public final StringPreferenceDelegate userAgentPreference;
    public final BooleanPreferenceDelegate forceBlackStatusBar;
    public final BooleanPreferenceDelegate tutorialSuggestionDelegate;
    public final StringPreferenceDelegate recoveryEmail;
    public final BooleanPreferenceDelegate showFeedbackPrompt;
    public final BooleanPreferenceDelegate feedbackPromptEnabled;
    public final IntPreferenceDelegate playCount;
    public final BooleanPreferenceDelegate rateShown;

    public UserPreferences(SharedPreferences preferences) {
        // The theme defaults to ThemeMode.LIGHT's int value when nothing is stored yet.
        theme = new IntPreferenceDelegate(ThemeMode.LIGHT.getValue(), preferences, "theme");
        // Each delegate carries its own storage key, which may differ from the property name, as
        // in "has_started_download" for hasStartedDownload.
        pin = new StringPreferenceDelegate("pin", "", preferences, 1);
        hasStartedDownload = new BooleanPreferenceDelegate(preferences, "has_started_download", false);
        savedWhatsAppStatusesUri = new StringPreferenceDelegate("saved_whatsapp_statuses_uri", "", preferences, 1);
        customSourceUrl = new StringPreferenceDelegate("custom_source_url", "", preferences, 1);
        sourceChoice = new IntPreferenceDelegate(1, preferences, "source_choice");
        searchUrl = new StringPreferenceDelegate("search_url", "https://www.google.com/search?q=", preferences, 1);
        userAgentPreference = new StringPreferenceDelegate("user_agent", "", preferences, 1);
        forceBlackStatusBar = new BooleanPreferenceDelegate(preferences, "force_black_status_bar", false);
        tutorialSuggestionDelegate = new BooleanPreferenceDelegate(preferences, "tutorial_suggestion", true);
        recoveryEmail = new StringPreferenceDelegate("recovery_email", "", preferences, 1);
        showFeedbackPrompt = new BooleanPreferenceDelegate(preferences, "show_feedback_prompt", true);
        feedbackPromptEnabled = new BooleanPreferenceDelegate(preferences, "feedback_prompt_enabled", true);
        playCount = new IntPreferenceDelegate(0, preferences, "play_count");
        rateShown = new BooleanPreferenceDelegate(preferences, "rate_shown", false);
    }

    public ThemeMode getTheme() {
        // The delegate returns an Object, which is unboxed here as the stored int.
        int value = (Integer) theme.getValue(this, delegatedProperties[0]);
        for (ThemeMode mode : ThemeMode.values()) {
            if (mode.getValue() == value) {
                return mode;
            }
        }
        // A stored value that matches no ThemeMode falls back to LIGHT instead of failing.
        return ThemeMode.LIGHT;
    }

    public boolean isDarkMode() {
        // Every mode other than LIGHT counts as dark, including an unrecognized stored value only
        // if it maps to a non-LIGHT mode; unmatched values read as LIGHT.
        return getTheme() != ThemeMode.LIGHT;
    }

    /** Empty while no PIN is set. */
    public String getPin() {
        return (String) pin.getValue(this, delegatedProperties[1]);
    }

    public void setPin(String value) {
        pin.setValue(this, delegatedProperties[1], value);
    }

    public boolean getHasStartedDownload() {
        return (Boolean) hasStartedDownload.getValue(this, delegatedProperties[2]);
    }

    public void setHasStartedDownload(boolean value) {
        hasStartedDownload.setValue(this, delegatedProperties[2], value);
    }

    public String getSavedWhatsAppStatusesUri() {
        return (String) savedWhatsAppStatusesUri.getValue(this, delegatedProperties[3]);
    }

    public void setSavedWhatsAppStatusesUri(String value) {
        savedWhatsAppStatusesUri.setValue(this, delegatedProperties[3], value);
    }

    public String getCustomSourceUrl() {
        return (String) customSourceUrl.getValue(this, delegatedProperties[4]);
    }

    /** The backup e-mail, stored under the recovery e-mail's slot. */
    public String getEmail() {
        return (String) recoveryEmail.getValue(this, delegatedProperties[29]);
    }

    public void setEmail(String value) {
        recoveryEmail.setValue(this, delegatedProperties[29], value);
    }

    public int getPlayCount() {
        // Read through slot 32, the same slot that property("playCount") was placed in.
        return (Integer) playCount.getValue(this, delegatedProperties[32]);
    }
}
