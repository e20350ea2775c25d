/*
 * Shared singleton ModifierLocalMap whose C() always returns false and whose R() always throws
 * IllegalStateException.
 */
package ui.node;

import androidx.compose.ui.modifier.ModifierLocalMap;

public final class NoOpOwner extends ModifierLocalMap {
    public static final NoOpOwner INSTANCE = new NoOpOwner();

    @Override 
    public boolean C() {
        return false;
    }
    @Override 
    public Object R() {
        throw new IllegalStateException("".toString());
    }
}
