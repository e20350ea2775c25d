/*
 * Immutable holder pairing a lifecycle owner with a saved-state registry owner, both fixed at
 * construction and exposed as public fields.
 */
package app.ui;

public final class OwnerPair {
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public final androidx.savedstate.SavedStateRegistryOwner savedStateOwner;

    public OwnerPair(androidx.lifecycle.LifecycleOwner lifecycleOwner, androidx.savedstate.SavedStateRegistryOwner savedStateOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.savedStateOwner = savedStateOwner;
    }
}
