package app.download2;

import cg.y_2;

import context.d_2;

import passthrough.a_2;

import ig.h_2;

import og.e_2;

import sf.c_2;

import yg.v;

/**
 * Background step that runs after a cancellation: it drops the task from the pending map and then
 * lets the queue advance.
 */
public final class CancelTaskJob extends h_2 implements e_2 {
    public final DownloadTaskManager manager;
    public final String taskId;

    public CancelTaskJob(DownloadTaskManager downloadTaskManager, String str, d_2 continuation) {
        super(2, continuation);
        this.manager = downloadTaskManager;
        this.taskId = str;
    }

    @Override
    public final d_2 a(Object obj, d_2 continuation) {
        // Builds a fresh copy for each run, bound to the new continuation and carrying the same
        // manager and task id.
        return new CancelTaskJob(this.manager, this.taskId, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((CancelTaskJob) a((v) obj, (d_2) obj2)).q(y_2.a);
    }

    @Override
    public final Object q(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        c_2.j1(obj);
        // This must come before startNextFromQueue. Removing the task first frees its slot, so the
        // three-task limit check there can pass.
        DownloadTaskManager.removeTask(this.manager, this.taskId);
        DownloadTaskManager.startNextFromQueue(this.manager);
        return y_2.a;
    }
}
