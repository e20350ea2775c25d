package passthrough;

public final class PassThroughSecond extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    protected PassThroughSecond() {
        super(null);
    }

    /**
     * Same as PassThroughFirst: obj goes to throwOnFailure and is returned unchanged.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return obj;
    }
}
