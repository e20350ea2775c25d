/*
 * Resumption state for DownloadRepository.fetchFormats, in the same pattern as the download
 * continuation. invokeSuspend records the resume value, sets the sign bit of label and calls
 * fetchFormats again with null and zero placeholders and itself. It returns the suspend marker
 * unchanged or wraps the value in Result.
 */
package app.download;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FormatRepositoryContinuation extends ContinuationImpl {
    public final DownloadRepository repository;
    public int label;
    public Object result;

    public FormatRepositoryContinuation(DownloadRepository downloadRepository, Continuation continuation) {
        super(continuation);
        this.repository = downloadRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object k = this.repository.fetchFormats(null, null, null, null, 0, null, this);
        return k == CoroutineSingletons.COROUTINE_SUSPENDED ? k : new Result(k);
    }
}
