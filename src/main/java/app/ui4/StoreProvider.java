package app.ui4;

import androidx.fragment.app.a0_2;

import p3.b_2;

/**
 * No-argument provider. Both type values give the same result: f() of the host's U().
 */
public final class StoreProvider extends pg.i_2 implements og.a_2 {
    public final int type;
    public final a0_2 host;

    public StoreProvider(a0_2 host, int type) {
        super(0);
        this.type = type;
        this.host = host;
    }

    public final b_2 extras() {
        a0_2 fragment = this.host;
        switch (this.type) {
            case 1:
                return fragment.U().f();
            default:
                return fragment.U().f();
        }
    }

    @Override
    public final Object d() {
        switch (this.type) {
            case 0:
                return extras();
            default:
                return extras();
        }
    }
}
