package app.download3;

import android.app.Application;
import android.database.Cursor;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.f0_2;

import app.bookmark.BookmarkBinding;

import app.download.progress.AudioFormatSelection;
import app.download.progress.DownloadDao;
import app.download.progress.InProgressVideoDao;

import app.download2.DownloadTaskManager;

import app.repository.ProgressRepository;

import app.ui4.AppUtils;

import f6.b0_2;
import f6.y_2;

import java.util.ArrayList;

import k8.r0_2;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.downloader.database.AppDatabase;

/**
 * Holds the download lists and the running active and completed counters shared with
 * DownloadCountUpdater.
 */
public final class DownloadsViewModel extends androidx.lifecycle.a_2 {
    public final f0_2 activeCount;
    public final f0_2 completedCount;
    public final d0_2 downloads;
    public final ProgressRepository progressRepository;
    public final d0_2 progressUpdates;
    public final BookmarkBinding downloadRepository;
    public final f0_2 downloadEvent = new f0_2();
    public final DownloadTaskManager coordinator;

    public DownloadsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Counters start at 0 rather than null, so the updater's null checks pass from the first
        // event.
        this.activeCount = new f0_2(Integer.valueOf(0));
        this.completedCount = new f0_2(Integer.valueOf(0));
        AppUtils databaseProvider = AppDatabase.Companion;
        DownloadDao downloadDao = databaseProvider.getDatabase(application).downloadDao();
        InProgressVideoDao inProgressDao = databaseProvider.getDatabase(application).inProgressVideoDao();

        this.downloadRepository = new BookmarkBinding(downloadDao);
        this.progressRepository = new ProgressRepository(inProgressDao);

        // Both lists come straight from the repositories; this model keeps no copy of its own.
        this.downloads = (d0_2) downloadRepository.allDownloads;
        this.progressUpdates = (d0_2) progressRepository.progressData;
        // The coordinator gets the same repository instances this model reads from, so its writes
        // show up in the lists above.
        this.coordinator = new DownloadTaskManager(progressRepository, downloadRepository);
    }

    /**
     * Reads synchronously on the calling thread. Returns every row whose status is not DOWNLOADED,
     * newest timestamp first; an empty table gives an empty list.
     */
    public final ArrayList getInProgressVideos() {
        InProgressVideoDao dao = (InProgressVideoDao) progressRepository.dao;

        b0_2 statement = b0_2.a(0, "SELECT * FROM in_progress_videos WHERE status != 'DOWNLOADED'  ORDER BY timestamp DESC");
        y_2 database = (y_2) dao.database;
        database.b();
        Cursor cursor = ji.b_2.o(database, statement);
        try {
            int idIndex = r0_2.D(cursor, "id");
            int videoUrlIndex = r0_2.D(cursor, "videoUrl");
            int taskIdIndex = r0_2.D(cursor, "taskId");
            int titleIndex = r0_2.D(cursor, "title");
            int thumbUrlIndex = r0_2.D(cursor, "thumbUrl");
            int pathIndex = r0_2.D(cursor, "path");
            int durationIndex = r0_2.D(cursor, "duration");
            int sizeIndex = r0_2.D(cursor, "size");
            int progressIndex = r0_2.D(cursor, "progress");
            int progressTextIndex = r0_2.D(cursor, "progressText");
            int videoInfoJsonIndex = r0_2.D(cursor, "videoInfoJson");
            int preferenceJsonIndex = r0_2.D(cursor, "preferenceJson");
            int timestampIndex = r0_2.D(cursor, "timestamp");
            int statusIndex = r0_2.D(cursor, "status");
            // Sized from the row count so the list does not grow while filling.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                // Nullable text columns become null instead of being read as strings.
                String videoUrl = cursor.isNull(videoUrlIndex) ? null : cursor.getString(videoUrlIndex);
                String taskId = cursor.isNull(taskIdIndex) ? null : cursor.getString(taskIdIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String thumbUrl = cursor.isNull(thumbUrlIndex) ? null : cursor.getString(thumbUrlIndex);
                String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                Double duration = cursor.isNull(durationIndex) ? null : Double.valueOf(cursor.getDouble(durationIndex));
                // size, progress and timestamp are read as primitives with no null check; the
                // status text goes through parseStatus.
                list.add(new AudioFormatSelection(id, videoUrl, taskId, title, thumbUrl, path, duration, cursor.getLong(sizeIndex), cursor.getFloat(progressIndex), cursor.isNull(progressTextIndex) ? null : cursor.getString(progressTextIndex), cursor.isNull(videoInfoJsonIndex) ? null : cursor.getString(videoInfoJsonIndex), cursor.isNull(preferenceJsonIndex) ? null : cursor.getString(preferenceJsonIndex), cursor.getLong(timestampIndex), InProgressVideoDao.parseStatus(cursor.getString(statusIndex))));
            }
            return list;
        } finally {
            // Runs even when reading a row throws, so the cursor is always closed and h() always
            // called.
            cursor.close();
            statement.h();
        }
    }

}
