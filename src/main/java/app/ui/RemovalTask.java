package app.ui;

/**
 * The first constructor sets kind 1 and the second sets kind 0. Owner and payload are cast back by
 * kind in runRemoval.
 */
public final class RemovalTask extends pg.i_2 implements og.a_2 {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final boolean flag;

    public RemovalTask(r5.n_2 target, r5.l_2 entry, boolean z) {
        super(0);
        this.kind = 1;
        this.owner = target;
        this.payload = entry;
        this.flag = z;
    }

    public RemovalTask(boolean z, i6.d_2 store, String str) {
        super(0);
        this.kind = 0;
        this.flag = z;
        this.owner = store;
        this.payload = str;
    }

    /**
     * Kind 0 does nothing unless flag is set, and then passes the key to the store. Kind 1 ignores
     * flag and always passes the entry to the target.
     */
    public final void runRemoval() {
        int i = this.kind;
        Object obj = this.payload;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                if (this.flag) {
                    i6.d_2 store = (i6.d_2) obj2;
                    String str = (String) obj;
                    store.getClass();
                    od.c1_2.u(str, "key");
                    store.a.f(str);
                    return;
                }
                return;
            default:
                r5.n_2 target = (r5.n_2) obj2;
                target.f((r5.l_2) obj);
                return;
        }
    }

    /**
     * Both kinds run the removal and return unit.
     */
    @Override
    public final Object d() {
        cg.y_2 unit = cg.y_2.a;
        switch (this.kind) {
            case 0:
                runRemoval();
                return unit;
            default:
                runRemoval();
                return unit;
        }
    }
}
