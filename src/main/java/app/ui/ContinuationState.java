/*
 * Holds the suspended state of a PausableMonotonicFrameClock.withFrameNanos call; when resumed,
 * invokeSuspend records the result and calls withFrameNanos again with this object as its
 * continuation.
 */
package app.ui;

public final class ContinuationState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public androidx.compose.runtime.PausableMonotonicFrameClock owner;
    public kotlin.jvm.functions.Function1 block;
    public Object value;
    public int flags;
    public final androidx.compose.runtime.PausableMonotonicFrameClock delegate;

    public ContinuationState(androidx.compose.runtime.PausableMonotonicFrameClock owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        // Only delegate is set here; the public owner field stays null until something else
        // assigns it.
        this.delegate = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume result is stored before re-entering withFrameNanos.
        this.value = obj;
        // Sets the sign bit of flags, then re-enters delegate.withFrameNanos with this object as
        // its continuation.
        this.flags |= Integer.MIN_VALUE;
        return this.delegate.withFrameNanos(null, this);
    }
}
