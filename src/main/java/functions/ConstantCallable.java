package functions;

import java.util.concurrent.Callable;

/**
 * Returns the same stored value from every interface and ignores the argument to apply. The value
 * may be null.
 */
public final class ConstantCallable implements Callable, ef.f_2, ef.d_2 {

    public final Object value;

    public ConstantCallable(Object value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object o) {
        return value;
    }

    @Override
    public final Object call() {
        return value;
    }

    @Override
    public final Object get() {
        return value;
    }
}
