package app.callback;

import androidx.lifecycle.ViewModelKt;

import app.download.progress.DownloadedVideo;
import app.downloads.DownloadCountUpdater;
import app.downloads.DownloadsViewModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * What a download hands its finished video to. Kind 1, the only kind the downloads build, counts it
 * on the DownloadsViewModel (DownloadCountUpdater: the event, active − 1, completed + 1).
 */
public final class DownloadCallback extends Lambda<Unit> implements Function1<DownloadedVideo, Unit> {
    public final int kind;
    public final Object target;

    public DownloadCallback(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(DownloadedVideo video) {
        DownloadsViewModel viewModel = (DownloadsViewModel) target;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadCountUpdater(null, video, viewModel));
        return Unit.INSTANCE;
    }
}
