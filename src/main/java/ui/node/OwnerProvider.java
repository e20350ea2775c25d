package ui.node;

import a1.h_2;

import androidx.compose.ui.modifier.ModifierLocalMap;

public interface OwnerProvider extends h_2 {
    /**
     * Defaults to the shared NoOpOwner, whose C() always returns false.
     */
    default ModifierLocalMap getOwner() {
        return NoOpOwner.INSTANCE;
    }
}
