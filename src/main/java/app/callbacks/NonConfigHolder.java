package app.callbacks;

import androidx.lifecycle.f1_2;

/**
 * This is the object read back through getLastNonConfigurationInstance; it carries the store
 * across a configuration change.
 */
public final class NonConfigHolder {
    public f1_2 viewModelStore;
}
