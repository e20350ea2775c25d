/*
 * A restricted coroutine continuation built with no completion; a failed Result passed to
 * invokeSuspend is rethrown instead of returned.
 */
package passthrough;

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

/**
 * Returns its argument unchanged, after throwOnFailure.
 */
public final class PassThroughFirst extends RestrictedContinuationImpl {

    protected PassThroughFirst() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return obj;
    }
}
