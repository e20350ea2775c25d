/*
 * Turns a prepared in_progress_videos query into a list of InProgressVideo each time it is called,
 * which lets the live data from getAllVideos rerun it on every table change. The cursor is closed
 * after every read. Type 0 keeps the prepared query for repeated runs and releases it only in
 * finalize. Any other type releases it right after the first read, so such an instance suits a
 * single call.
 */
package app.download.progress;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads every row of the prepared in_progress_videos query into a list of InProgressVideo.
 * queryType only decides when the prepared query is released.
 */
public final class InProgressVideosQuery implements Callable {

    /**
     * 0 for repeated live reads; any other value for a single read.
     */
    public final int queryType;

    public final InProgressVideoDao dao;
    public final RoomSQLiteQuery query;

    public InProgressVideosQuery(InProgressVideoDao inProgressVideoDao, RoomSQLiteQuery preparedQuery, int queryType) {
        this.queryType = queryType;
        this.dao = inProgressVideoDao;
        this.query = preparedQuery;
    }

    /**
     * Column indexes are looked up by name on each run, so the SELECT may return the columns in
     * any order. A missing column throws IllegalArgumentException before any row is read.
     */
    public final ArrayList queryVideos() {
        int i = this.queryType;
        RoomSQLiteQuery preparedQuery = this.query;
        InProgressVideoDao inProgressVideoDao = this.dao;
        switch (i) {
            case 0: {
                // false keeps the cursor uncopied, and null passes no cancellation signal.
                Cursor cursor = DBUtil.query((RoomDatabase) inProgressVideoDao.database, preparedQuery, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int videoUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "videoUrl");
                    int taskIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int thumbUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "thumbUrl");
                    int pathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int sizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int progressColumn = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
                    int progressTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "progressText");
                    int videoInfoJsonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "videoInfoJson");
                    int preferenceJsonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "preferenceJson");
                    int timestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    // Sized to the row count; an empty table gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        // Nullable columns are checked first so that SQL NULL stays null in the
                        // entity.
                        String videoUrl = cursor.isNull(videoUrlColumn) ? null : cursor.getString(videoUrlColumn);
                        String taskId = cursor.isNull(taskIdColumn) ? null : cursor.getString(taskIdColumn);
                        String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                        String thumbUrl = cursor.isNull(thumbUrlColumn) ? null : cursor.getString(thumbUrlColumn);
                        String path = cursor.isNull(pathColumn) ? null : cursor.getString(pathColumn);
                        Double duration = cursor.isNull(durationColumn) ? null : Double.valueOf(cursor.getDouble(durationColumn));
                        // status is parsed by name, so any text other than the three
                        // DownloadStatus names throws from parseStatus and aborts the whole read.
                        // The finally block still closes the cursor.
                        arrayList.add(new InProgressVideo(id, videoUrl, taskId, title, thumbUrl, path, duration, cursor.getLong(sizeColumn), cursor.getFloat(progressColumn), cursor.isNull(progressTextColumn) ? null : cursor.getString(progressTextColumn), cursor.isNull(videoInfoJsonColumn) ? null : cursor.getString(videoInfoJsonColumn), cursor.isNull(preferenceJsonColumn) ? null : cursor.getString(preferenceJsonColumn), cursor.getLong(timestampColumn), InProgressVideoDao.parseStatus(cursor.getString(statusColumn))));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the prepared query stays available for the
                    // next rerun.
                    cursor.close();
                }
            }
            default: {
                // Same row mapping as type 0; only the cleanup in finally differs.
                Cursor cursor = DBUtil.query((RoomDatabase) inProgressVideoDao.database, preparedQuery, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int videoUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "videoUrl");
                    int taskIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int thumbUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "thumbUrl");
                    int pathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int sizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int progressColumn = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
                    int progressTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "progressText");
                    int videoInfoJsonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "videoInfoJson");
                    int preferenceJsonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "preferenceJson");
                    int timestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        String videoUrl = cursor.isNull(videoUrlColumn) ? null : cursor.getString(videoUrlColumn);
                        String taskId = cursor.isNull(taskIdColumn) ? null : cursor.getString(taskIdColumn);
                        String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                        String thumbUrl = cursor.isNull(thumbUrlColumn) ? null : cursor.getString(thumbUrlColumn);
                        String path = cursor.isNull(pathColumn) ? null : cursor.getString(pathColumn);
                        Double duration = cursor.isNull(durationColumn) ? null : Double.valueOf(cursor.getDouble(durationColumn));
                        arrayList.add(new InProgressVideo(id, videoUrl, taskId, title, thumbUrl, path, duration, cursor.getLong(sizeColumn), cursor.getFloat(progressColumn), cursor.isNull(progressTextColumn) ? null : cursor.getString(progressTextColumn), cursor.isNull(videoInfoJsonColumn) ? null : cursor.getString(videoInfoJsonColumn), cursor.isNull(preferenceJsonColumn) ? null : cursor.getString(preferenceJsonColumn), cursor.getLong(timestampColumn), InProgressVideoDao.parseStatus(cursor.getString(statusColumn))));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // Returns the query to Room's pool after the cursor is closed, so this
                    // instance's query must not run again.
                    preparedQuery.release();
                }
            }
        }
    }

    @Override
    public final Object call() {
        // Both branches read the rows the same way; the types differ only in when the query is
        // released.
        switch (this.queryType) {
            case 0:
                return queryVideos();
            default:
                return queryVideos();
        }
    }

    // Type 0 releases the query here; other types release it right after reading.
    @Override
    public final void finalize() throws Throwable {
        switch (this.queryType) {
            case 0:
                // For type 0 this is the only release, because live data may call queryVideos
                // again at any time until this object is collected.
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
