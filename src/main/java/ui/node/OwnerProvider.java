package ui.node;

import androidx.compose.ui.node.DelegatableNode;

import androidx.compose.ui.modifier.ModifierLocalMap;

public interface OwnerProvider extends DelegatableNode {
    /**
     * Defaults to the shared EmptyMap, which contains no key.
     */
    default ModifierLocalMap getOwner() {
        return androidx.compose.ui.modifier.EmptyMap.INSTANCE;
    }
}
