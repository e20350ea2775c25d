/*
 * A no-argument Kotlin function object that holds one activity and, on each invoke, returns that
 * activity's default view-model creation extras. The extras are read from the activity at call
 * time, not captured when the object is built.
 */
package app.ui;

import androidx.activity.ComponentActivity;

/**
 * Supplies the captured activity's default view-model creation extras each time it is invoked.
 */
public final class ActivityExtrasProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final ComponentActivity activity;

    public ActivityExtrasProducer(ComponentActivity componentActivity, int kind) {
        // super(0) gives the Kotlin runtime the function's arity: invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.activity = componentActivity;
    }

    /**
     * Every kind returns componentActivity.getDefaultViewModelCreationExtras(), so callers may pass any kind value.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        ComponentActivity componentActivity = this.activity;
        switch (kind) {
            case 0:
                switch (kind | kind) {
                    case 0:
                        break;
                    default:
                        break;
                }
                return componentActivity.getDefaultViewModelCreationExtras();
            default:
                switch (kind | kind) {
                    case 0:
                        break;
                    default:
                        break;
                }
                return componentActivity.getDefaultViewModelCreationExtras();
        }
    }
}
