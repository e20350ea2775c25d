/*
 * Key that keeps a delegate function and a base key, so the stored base key is never itself an
 * AbstractContextKey.
 */
package context;

import kotlin.coroutines.CoroutineContext.Key;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function1;

public abstract class AbstractContextKey implements Key {
    public final Function1 delegate;
    public final Key baseKey;

    public AbstractContextKey(Key baseKey, Function1 delegate) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");

        // The delegate is stored without a null check; only baseKey is required.
        this.delegate = delegate;
        // A key built on another such key shares that key's base key
        this.baseKey = baseKey instanceof AbstractContextKey ? (((AbstractContextKey) baseKey).baseKey) : baseKey;
    }

}
