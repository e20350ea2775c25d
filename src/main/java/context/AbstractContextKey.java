package context;

import context.g_2;

import kotlin.jvm.internal.Intrinsics;

import og.c_2;

import r5.s0_2;

public abstract class AbstractContextKey implements g_2 {
    public final c_2 delegate;
    public final g_2 baseKey;

    /**
     * The base key must not be null. The delegate is stored without a check.
     */
    public AbstractContextKey(g_2 baseKey, s0_2 delegate) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");

        this.delegate = delegate;
        // A key built on another such key shares that key's base key
        this.baseKey = baseKey instanceof AbstractContextKey ? (((AbstractContextKey) baseKey).baseKey) : baseKey;
    }

}
