/*
 * A subclass of pg.j_2 whose protected constructor always passes null to its superclass.
 */
package app.ui;

import pg.j_2;

public final class ContinuationStub extends j_2 {
    protected ContinuationStub() {
        super(null);
    }
}
