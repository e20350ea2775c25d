package app.download3;

import androidx.lifecycle.f0_2;

import app.download.progress.DownloadedVideo;

import cg.y_2;

import yg.v;

public final class DownloadCountUpdater extends ig.h_2 implements og.e_2 {
    public final DownloadsViewModel viewModel;
    public final DownloadedVideo download;

    public DownloadCountUpdater(gg.d_2 continuation, DownloadedVideo download, DownloadsViewModel viewModel) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.download = download;
    }

    @Override
    public final gg.d_2 a(Object value, gg.d_2 continuation) {
        return new DownloadCountUpdater(continuation, this.download, this.viewModel);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        // Builds a fresh copy through a() and runs its body at once; the result is always unit.
        DownloadCountUpdater updater = (DownloadCountUpdater) a((v) scope, (gg.d_2) continuation);
        y_2 unit = y_2.a;
        updater.q(unit);
        return unit;
    }

    /**
     * Publishes the finished download first, then moves one from the active count to the completed
     * count. Either count is skipped while its value is null.
     */
    @Override
    public final Object q(Object result) {
        hg.a_2 suspended = hg.a_2.COROUTINE_SUSPENDED;
        sf.c_2.j1(result);
        DownloadsViewModel viewModel = this.viewModel;
        viewModel.downloadEvent.h(this.download);
        Integer active = (Integer) viewModel.activeCount.d();
        if (active != null) {
            f0_2 activeData = viewModel.activeCount;
            int activeValue = active.intValue() - 1;
            activeData.h(new Integer(activeValue));
        }
        Integer completed = (Integer) viewModel.completedCount.d();
        if (completed != null) {
            f0_2 completedData = viewModel.completedCount;
            completedData.h(new Integer(completed.intValue() + 1));
        }
        return y_2.a;
    }
}
