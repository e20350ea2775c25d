/*
 * A no-argument Kotlin function object that, on each invoke, returns the default view-model
 * creation extras of the activity the held fragment is attached to; invoke goes through extras,
 * and every type value reaches the same call.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * No-argument provider. Both type values give the same result: the default view-model creation
 * extras of the host fragment's activity.
 */
public final class HostActivityExtrasProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final Fragment host;

    public HostActivityExtrasProducer(Fragment host, int type) {
        // super(0) gives the Kotlin runtime the function's arity: invoke takes no arguments.
        super(0);
        this.type = type;
        this.host = host;
    }

    public final CreationExtras extras() {
        Fragment fragment = this.host;
        switch (this.type) {
            case 1:
                // requireActivity throws IllegalStateException while the fragment is not attached
                // to an activity, so this must only run after attachment.
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return extras();
            default:
                return extras();
        }
    }
}
