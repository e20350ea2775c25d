/*
 * Wires the app's Room database into two repositories, one for finished downloads and one for
 * in-progress rows, exposes their LiveData to the UI, and hands both repositories to a
 * DownloadTaskManager. Every field, including the DAO that getInProgressVideos reads, is set in
 * the constructor. getInProgressVideos bypasses LiveData and runs a synchronous query on the
 * calling thread, turning each cursor row into an InProgressVideo.
 */
package app.downloads;

import android.app.Application;
import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.repository.DownloadedVideoRepository;

import app.download.progress.InProgressVideo;
import app.download.progress.DownloadDao;
import app.download.progress.InProgressVideoDao;

import app.download.DownloadTaskManager;

import app.repository.ProgressRepository;


import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import java.util.ArrayList;

import androidx.room.util.CursorUtil;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.downloader.database.AppDatabase;

public final class DownloadsViewModel extends androidx.lifecycle.AndroidViewModel {
    /**
     * Both counters start at 0 in the constructor.
     */
    public final MutableLiveData<Integer> activeCount;
    public final MutableLiveData<Integer> completedCount;
    public final LiveData downloads;
    public final ProgressRepository progressRepository;
    public final LiveData progressUpdates;
    public final DownloadedVideoRepository downloadRepository;
    public final MutableLiveData downloadEvent = new MutableLiveData();
    public final DownloadTaskManager coordinator;

    public DownloadsViewModel(Application application) {
        super(application);
        // Throws before any database work if application is null.
        Intrinsics.checkNotNullParameter(application, "application");
        this.activeCount = new MutableLiveData<>(Integer.valueOf(0));
        this.completedCount = new MutableLiveData<>(Integer.valueOf(0));
        AppDatabase.Companion databaseProvider = AppDatabase.Companion;
        // Both DAOs come from the database that AppDatabase.Companion.getDatabase returns for this
        // application.
        DownloadDao downloadDao = databaseProvider.getDatabase(application).downloadDao();
        InProgressVideoDao inProgressDao = databaseProvider.getDatabase(application).inProgressVideoDao();

        this.downloadRepository = new DownloadedVideoRepository(downloadDao);
        this.progressRepository = new ProgressRepository(inProgressDao);

        this.downloads = downloadRepository.allDownloads;
        this.progressUpdates = progressRepository.progressData;
        // The task manager receives the same two repository instances the ViewModel exposes, so
        // both work against the same DAOs.
        this.coordinator = new DownloadTaskManager(progressRepository, downloadRepository);
    }

    /**
     * Runs on whichever thread calls it and builds a fresh list on each call instead of reading
     * the LiveData.
     */
    public final ArrayList getInProgressVideos() {
        InProgressVideoDao dao = progressRepository.dao;

        // Rows whose status is DOWNLOADED are left out and the rest come newest first by
        // timestamp; the 0 means the statement has no bound arguments.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM in_progress_videos WHERE status != 'DOWNLOADED'  ORDER BY timestamp DESC", 0);
        RoomDatabase database = (RoomDatabase) dao.database;
        // Room's check that this synchronous query is not running inside a suspending transaction;
        // it throws if it is.
        database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(database, statement, false, null);
        try {
            // Each index lookup throws if the result lacks that column, so a schema mismatch fails
            // before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int videoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoUrl");
            int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int thumbUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbUrl");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            int progressTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progressText");
            int videoInfoJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoInfoJson");
            int preferenceJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferenceJson");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            // Sized from the row count; an empty result gives an empty list, never null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                // Text and duration columns keep SQL NULL as Java null, while id, size, progress
                // and timestamp are read with no null check.
                String videoUrl = cursor.isNull(videoUrlIndex) ? null : cursor.getString(videoUrlIndex);
                String taskId = cursor.isNull(taskIdIndex) ? null : cursor.getString(taskIdIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String thumbUrl = cursor.isNull(thumbUrlIndex) ? null : cursor.getString(thumbUrlIndex);
                String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                Double duration = cursor.isNull(durationIndex) ? null : Double.valueOf(cursor.getDouble(durationIndex));
                // Arguments follow the column order above, and the status text is converted by
                // InProgressVideoDao.parseStatus.
                list.add(new InProgressVideo(id, videoUrl, taskId, title, thumbUrl, path, duration, cursor.getLong(sizeIndex), cursor.getFloat(progressIndex), cursor.isNull(progressTextIndex) ? null : cursor.getString(progressTextIndex), cursor.isNull(videoInfoJsonIndex) ? null : cursor.getString(videoInfoJsonIndex), cursor.isNull(preferenceJsonIndex) ? null : cursor.getString(preferenceJsonIndex), cursor.getLong(timestampIndex), InProgressVideoDao.parseStatus(cursor.getString(statusIndex))));
            }
            return list;
        } finally {
            // Runs even when reading a row throws, so the cursor is always closed and the statement
            // always released.
            cursor.close();
            statement.release();
        }
    }

}
