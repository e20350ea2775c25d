/*
 * Wraps one value and returns it from call, get and apply, so one object serves as a Callable, an
 * RxJava Supplier or an RxJava Function. apply ignores its argument.
 */
package functions;

import java.util.concurrent.Callable;

public final class ConstantCallable implements Callable, io.reactivex.rxjava3.functions.Supplier, io.reactivex.rxjava3.functions.Function {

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
