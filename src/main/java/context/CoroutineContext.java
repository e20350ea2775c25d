/*
 * Context contract offering lookup by key, folding over elements, combining with another context
 * and removing a key.
 */
package context;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {

    Element get(Key key);

    Object fold(Object initial, Function2 operation);

    CoroutineContext plus(CoroutineContext context);

    CoroutineContext minusKey(Key key);
}
