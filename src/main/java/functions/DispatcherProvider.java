package functions;

import io.reactivex.rxjava3.core.Scheduler;

public final class DispatcherProvider implements io.reactivex.rxjava3.functions.Supplier {

    public final int kind;

    public DispatcherProvider(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 1 to 3 each pick their own instance. Any other kind, including 0, falls back to
     * vf.d_2.a.
     */
    public final Scheduler dispatcher() {
        switch (kind) {
            case 1: {
                return vf.a_2.a;
            }
            case 2: {
                return vf.b_2.a;
            }
            case 3: {
                return vf.c_2.a;
            }
            default: {
                return vf.d_2.a;
            }
        }
    }

    /**
     * Every branch makes the same call, so get always returns dispatcher().
     */
    @Override
    public final Object get() {
        switch (kind) {
            case 1: {
                return this.dispatcher();
            }
            case 2: {
                return this.dispatcher();
            }
            case 3: {
                return this.dispatcher();
            }
            default: {
                return this.dispatcher();
            }
        }
    }

}
