/*
 * Hands out an activity's view-model factory or store lazily, chosen by kind on each invoke. Any
 * kind other than 4 yields the ViewModelStore.
 */
package app.callbacks;

import androidx.activity.ComponentActivity;

/**
 * The view-model producers of an activity's `viewModels()`: kind 4 its default factory, kind 5 its store.
 */
public final class ViewModelOwnerRef extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity activity;
    public final int kind;

    public ViewModelOwnerRef(ComponentActivity activity, int kind) {
        // Arity 0 matches Function0's argument-free invoke.
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4:
                return this.activity.getDefaultViewModelProviderFactory();
            default:
                return this.activity.getViewModelStore();
        }
    }
}
