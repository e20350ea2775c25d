package observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each LiveData value to a Kotlin function. The kind tells the callers' observers apart
 * (1 the finished list, 2 the home screen's counts and events); every kind forwards the value.
 */
public final class ObserverWrapper implements Observer {
    public final int kind;
    public final Function1 function;

    public ObserverWrapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
