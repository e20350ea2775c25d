/*
 * Records one finished download on a DownloadsViewModel: the download is posted to downloadEvent,
 * then activeCount and completedCount are adjusted through postValue. Each instance holds only the
 * view model and the download, and every other piece of state lives in the view model's LiveData
 * fields.
 */
package app.downloads;

import androidx.lifecycle.MutableLiveData;

import app.download.progress.DownloadedVideo;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class DownloadCountUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DownloadsViewModel viewModel;
    public final DownloadedVideo download;

    public DownloadCountUpdater(kotlin.coroutines.Continuation continuation, DownloadedVideo download, DownloadsViewModel viewModel) {
        // The arity of 2 matches Function2, whose two arguments are the coroutine scope and the
        // continuation.
        super(2, continuation);
        this.viewModel = viewModel;
        this.download = download;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The new instance carries the same download and view model, so running it has the same
        // effect as running this one.
        return new DownloadCountUpdater(continuation, this.download, this.viewModel);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh copy through create() and runs its body at once; the result is always unit.
        DownloadCountUpdater updater = (DownloadCountUpdater) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    /**
     * Publishes the finished download first, then moves one from the active count to the completed
     * count. Either count is skipped while its value is null.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before anything is posted.
        kotlin.ResultKt.throwOnFailure(result);
        DownloadsViewModel viewModel = this.viewModel;
        viewModel.downloadEvent.postValue(this.download);
        Integer active = (Integer) viewModel.activeCount.getValue();
        if (active != null) {
            MutableLiveData activeData = viewModel.activeCount;
            // No lower bound is applied, so an active count of 0 becomes -1.
            int activeValue = active.intValue() - 1;
            activeData.postValue(new Integer(activeValue));
        }
        Integer completed = (Integer) viewModel.completedCount.getValue();
        if (completed != null) {
            MutableLiveData completedData = viewModel.completedCount;
            // For example, counts of active 3 and completed 5 are posted as 2 and 6.
            completedData.postValue(new Integer(completed.intValue() + 1));
        }
        return Unit.INSTANCE;
    }
}
