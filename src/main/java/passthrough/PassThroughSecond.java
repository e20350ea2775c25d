package passthrough;

public final class PassThroughSecond extends ig.c_2 {

    protected PassThroughSecond() {
        super(null);
    }

    /**
     * Same as PassThroughFirst: obj goes to sf.c_2.j1 and is returned unchanged.
     */
    @Override
    public final Object q(Object obj) {
        sf.c_2.j1(obj);
        return obj;
    }
}
