/*
 * Element type carrying one constant, BASE, equal to zero.
 */
package context;

import kotlin.coroutines.CoroutineContext.Element;

public interface ConstantElement extends Element {
    int BASE = 0;
}
