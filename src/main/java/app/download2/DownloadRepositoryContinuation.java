package app.download2;

import cg.m_2;

import context.d_2;

import passthrough.a_2;

import ig.c_2;

import java.io.IOException;

/**
 * Holds the state of a suspended DownloadRepository.download call between resumes: label records
 * the resume point and result the value it is resumed with.
 */
public final class DownloadRepositoryContinuation extends c_2 {
    public final DownloadRepository repository;
    public int label;
    public Object result;

    public DownloadRepositoryContinuation(DownloadRepository downloadRepository, d_2 continuation) {
        super(continuation);
        this.repository = downloadRepository;
    }

    @Override
    public final Object q(Object obj) throws IOException {
        this.result = obj;
        // Setting the sign bit marks this as a resume of the existing call rather than a fresh
        // invocation.
        this.label |= Integer.MIN_VALUE;
        Object b = this.repository.download(null, null, null, 0, null, null, 0, null, null, this);
        // The suspension marker is passed back unchanged; any other value is wrapped before
        // returning.
        return b == a_2.COROUTINE_SUSPENDED ? b : new m_2(b);
    }
}
