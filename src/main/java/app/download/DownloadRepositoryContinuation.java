/*
 * Resumption state for DownloadRepository.download. When a suspended download resumes,
 * invokeSuspend stores the resume value, marks label and re-enters download with itself as the
 * continuation. It returns the suspend marker unchanged and wraps any finished value in Result.
 */
package app.download;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.IOException;

public final class DownloadRepositoryContinuation extends ContinuationImpl {
    public final DownloadRepository repository;
    public int label;
    public Object result;

    public DownloadRepositoryContinuation(DownloadRepository downloadRepository, Continuation continuation) {
        super(continuation);
        this.repository = downloadRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // The sign bit of label is the resumption marker, and the null and zero arguments below
        // carry nothing because the saved state sits in this object.
        this.label |= Integer.MIN_VALUE;
        Object b = this.repository.download(null, null, null, 0, null, null, 0, null, null, this);
        return b == CoroutineSingletons.COROUTINE_SUSPENDED ? b : new Result(b);
    }
}
