package context;

import context.f_2;
import context.g_2;

import og.e_2;

/**
 * get, fold, plus and minusKey all work by element key.
 */
public interface CoroutineContext {

    f_2 get(g_2 key);

    Object fold(Object initial, e_2 operation);

    CoroutineContext plus(CoroutineContext context);

    CoroutineContext minusKey(g_2 key);
}
