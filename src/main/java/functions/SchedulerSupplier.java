package functions;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class SchedulerSupplier implements io.reactivex.rxjava3.functions.Supplier {

    public final int kind;

    public SchedulerSupplier(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 1 to 3 each pick their own instance. Any other kind, including 0, falls back to
     * Schedulers.single().
     */
    public final Scheduler scheduler() {
        switch (kind) {
            case 1: {
                return Schedulers.computation();
            }
            case 2: {
                return Schedulers.io();
            }
            case 3: {
                return Schedulers.newThread();
            }
            default: {
                return Schedulers.single();
            }
        }
    }

    /**
     * Every branch makes the same call, so get always returns scheduler().
     */
    @Override
    public final Object get() {
        switch (kind) {
            case 1: {
                return this.scheduler();
            }
            case 2: {
                return this.scheduler();
            }
            case 3: {
                return this.scheduler();
            }
            default: {
                return this.scheduler();
            }
        }
    }

}
