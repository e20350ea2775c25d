package app.download2;

import cg.m_2;

import context.d_2;

import passthrough.a_2;

import ig.c_2;

/**
 * Holds the state of a suspended DownloadRepository.fetchFormats call; label is the resume point
 * and result the value it is resumed with.
 */
public final class FormatRepositoryContinuation extends c_2 {
    public final DownloadRepository repository;
    public int label;
    public Object result;

    public FormatRepositoryContinuation(DownloadRepository downloadRepository, d_2 continuation) {
        super(continuation);
        this.repository = downloadRepository;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resume of the existing call, not a new one.
        this.label |= Integer.MIN_VALUE;
        Object k = this.repository.fetchFormats(null, null, null, null, 0, null, this);
        return k == a_2.COROUTINE_SUSPENDED ? k : new m_2(k);
    }
}
