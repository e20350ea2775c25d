/*
 * Holds five collaborators for download work: a download handler, user preferences, a logger, a
 * downloads repository and an RxJava Scheduler. Each is passed in once through the constructor and
 * exposed as a public final field. The class defines no methods beyond its constructor.
 */
package app.download;

import app.handler.DownloadHandler;
import logging.Logger;
import app.repository.DownloadsRepository;
import app.value.UserPreferences;

import io.reactivex.rxjava3.core.Scheduler;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadController {

    public final DownloadHandler downloadHandler;
    public final UserPreferences userPreferences;
    public final Logger logger;
    public final DownloadsRepository downloadsRepository;
    public final Scheduler databaseScheduler;

    public DownloadController(DownloadHandler downloadHandler, UserPreferences userPreferences, Logger logger,
            DownloadsRepository downloadsRepository, Scheduler databaseScheduler) {
        // Every argument is checked before any field is assigned, so a null argument fails
        // construction with that parameter's name.
        Intrinsics.checkNotNullParameter(downloadHandler, "downloadHandler");
        Intrinsics.checkNotNullParameter(userPreferences, "userPreferences");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(downloadsRepository, "downloadsRepository");
        Intrinsics.checkNotNullParameter(databaseScheduler, "databaseScheduler");

        // The fields are public and final, so callers read them directly and they never change
        // after this point.
        this.downloadHandler = downloadHandler;
        this.userPreferences = userPreferences;
        this.logger = logger;
        this.downloadsRepository = downloadsRepository;
        this.databaseScheduler = databaseScheduler;
    }


}
