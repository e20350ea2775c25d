package ui.node;

import eb.a_2;

/**
 * Shared stateless owner: C() always returns false and R() always throws.
 */
public final class NoOpOwner extends a_2 {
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
