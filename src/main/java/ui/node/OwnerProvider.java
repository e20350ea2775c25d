package ui.node;

import a1.h_2;

import eb.a_2;

public interface OwnerProvider extends h_2 {
    /**
     * Defaults to the shared NoOpOwner, whose C() always returns false.
     */
    default a_2 getOwner() {
        return NoOpOwner.INSTANCE;
    }
}
