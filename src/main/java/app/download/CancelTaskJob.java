/*
 * Coroutine body launched when a download is cancelled. On its single run it rethrows any failure
 * carried by the resume value, removes the task's entry from the manager's pending-task map, then
 * asks the manager to start the next queued task. create copies the manager and task id into a
 * fresh instance for each launch, and invoke builds one and runs it at once.
 */
package app.download;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class CancelTaskJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadTaskManager manager;
    public final String taskId;

    public CancelTaskJob(DownloadTaskManager downloadTaskManager, String taskId, Continuation continuation) {
        super(2, continuation);
        this.manager = downloadTaskManager;
        this.taskId = taskId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CancelTaskJob(this.manager, this.taskId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CancelTaskJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DownloadTaskManager.removeTask(this.manager, this.taskId);
        // Removal comes first, so the pending count checked in startNextFromQueue already excludes
        // this task and its slot can be reused.
        DownloadTaskManager.startNextFromQueue(this.manager);
        return Unit.INSTANCE;
    }
}
