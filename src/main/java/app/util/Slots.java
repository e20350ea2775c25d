/*
 * Holds two arrays of the same length, one for values and one for ThreadContextElement handles.
 * The constructor does not store the coroutine context.
 */
package app.util;

import context.CoroutineContext;

import kotlinx.coroutines.ThreadContextElement;

public final class Slots
{
    public final ThreadContextElement[] handles;
    public final Object[] values;
    
    public Slots(final CoroutineContext coroutineContext, final int size) {
        this.values = new Object[size];
        this.handles = new ThreadContextElement[size];
    }
}
