package app.ui;

/**
 * Carries a lifecycle owner and a saved-state owner together. Both fields are final.
 */
public final class OwnerPair {
    public final androidx.lifecycle.w_2 lifecycleOwner;
    public final savedstate.SavedStateOwner savedStateOwner;

    public OwnerPair(androidx.lifecycle.w_2 lifecycleOwner, savedstate.SavedStateOwner savedStateOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.savedStateOwner = savedStateOwner;
    }
}
