package passthrough;

import ig.f_2;

/**
 * Returns its argument unchanged, after handing it to sf.c_2.j1.
 */
public final class PassThroughFirst extends f_2 {

    protected PassThroughFirst() {
        super(null);
    }

    @Override
    public final Object q(Object obj) {
        sf.c_2.j1(obj);
        return obj;
    }
}
