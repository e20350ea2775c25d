/*
 * Exposes the downloaded videos whose isPrivate flag is set, newest first, as LiveData. The
 * constructor builds a DownloadedVideoRepository over the app database's download DAO, keeps both,
 * and then writes one log entry with no arguments.
 */
package app.downloads;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.logging.AppLogger;
import app.logging.Analytics;
import app.repository.DownloadedVideoRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.downloader.database.AppDatabase;

public final class PrivateVideosViewModel extends AndroidViewModel {
    public final LiveData downloads;
    public final DownloadedVideoRepository downloadRepository;

    public PrivateVideosViewModel(Application application) {
        super(application);
        // A null application throws NullPointerException here, after super has already received
        // it.
        Intrinsics.checkNotNullParameter(application, "application");
        DownloadedVideoRepository repository = new DownloadedVideoRepository(AppDatabase.Companion.getDatabase(application).downloadDao());
        this.downloadRepository = repository;
        // This is the repository's own LiveData, so observers see each refresh Room makes when
        // downloaded_videos changes.
        this.downloads = repository.privateDownloads;

        AppLogger logger = Analytics.logger;
        // The private list can still be null here, so its size is only read when a value exists.
        List list = (List) downloads.getValue();
        if (list != null) {
            list.size();
        }
        logger.getClass();
        AppLogger.log(new Object[0]);
    }
}
