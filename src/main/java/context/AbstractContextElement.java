/*
 * Base for a coroutine context element that acts as its own one-element context. Lookups and key
 * removal go through Kotlin's polymorphic key helpers, folding applies the operation once, and
 * plus defers to the standard Element default.
 */
package context;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.CoroutineContextImplKt;

import kotlin.coroutines.CoroutineContext.Element.DefaultImpls;

public abstract class AbstractContextElement implements Element {
    public final Key key;

    public AbstractContextElement(Key key) {
        // The key is stored as given, with no null check, and getKey returns this same object.
        this.key = key;
    }

    @Override
    public Element get(Key key) {
        return CoroutineContextImplKt.getPolymorphicElement(this, key);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // A single element folds in one step: the operation receives the initial value and this
        // element.
        return operation.invoke(initial, this);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");

        return DefaultImpls.plus(this, context);
    }

    @Override
    public kotlin.coroutines.CoroutineContext minusKey(Key key) {
        return CoroutineContextImplKt.minusPolymorphicKey(this, key);
    }

    @Override
    public final Key getKey() {
        return key;
    }

}
