/*
 * Carries the ViewModelStore kept across a configuration change, which LifecycleDispatcher kind 0
 * reads back.
 */
package app.callbacks;

import androidx.lifecycle.ViewModelStore;

public final class NonConfigHolder {
    public ViewModelStore viewModelStore;
}
