/*
 * Wraps a Flowable captured at construction as an RxJava Function whose apply, via resolve,
 * returns that same Flowable for any argument, null included.
 */
package suggestions;

import io.reactivex.rxjava3.core.Flowable;

import io.reactivex.rxjava3.functions.Function;

public final class OwnerFunction implements Function {
    public final int kind;
    public final Flowable owner;

    public OwnerFunction(Flowable owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Every kind ignores its input and yields the captured owner
    public final Flowable resolve(Object obj) {
        return this.owner;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        return resolve(obj);
    }
}
