/*
 * Callback that receives a result through resumeWith and exposes its CoroutineContext.
 */
package context;

public interface Continuation {

    void resumeWith(Object result);

    CoroutineContext getContext();
}
