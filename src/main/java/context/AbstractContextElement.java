package context;

import context.f_2;
import context.g_2;

import kotlin.jvm.internal.Intrinsics;

import og.e_2;

import sf.c_2;

import u8.n_2;

public abstract class AbstractContextElement implements f_2 {
    public final g_2 key;

    public AbstractContextElement(g_2 key) {
        this.key = key;
    }

    @Override
    public f_2 get(g_2 key) {
        return c_2.d0(this, key);
    }

    @Override
    public final Object fold(Object initial, e_2 operation) {
        Object result = operation.i(initial, this);
        return result;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");

        return n_2.Z(this, context);
    }

    @Override
    public CoroutineContext minusKey(g_2 key) {
        return c_2.L0(this, key);
    }

    @Override
    public final g_2 getKey() {
        return key;
    }

}
