package app.input;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The text dialog's answer goes to the callback together with the value it replaces. */
public final class TextInputCallback implements Function1<Object, Unit> {
    public final Function2 callback;
    public final int kind;
    public final String oldValue;

    public TextInputCallback(Function2 callback, int kind, String oldValue) {
        this.callback = callback;
        this.kind = kind;
        this.oldValue = oldValue;
    }

    @Override
    public Unit invoke(Object newValue) {
        callback.invoke(oldValue, newValue);
        return Unit.INSTANCE;
    }
}
