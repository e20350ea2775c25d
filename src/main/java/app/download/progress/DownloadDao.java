package app.download.progress;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's DAO over downloaded_videos. The statements are built once and reused by the Callables
 * that run them: DownloadedVideoWriteTask (kind 0 deletes, other kinds insert), VideoFlagUpdateTask (moves a
 * video into or out of the private list) and DownloadedVideoQuery (reads).
 */
public final class DownloadDao {
    public final RoomDatabase sqlDatabase;
    public final EntityDeletionOrUpdateAdapter deletionAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    public final SharedSQLiteStatement updateStatement;

    public DownloadDao(RoomDatabase database) {
        this.sqlDatabase = database;
        this.deletionAdapter = new VideoDeletionAdapter(this, database, 0);
        this.updateAdapter = new InsertAdapter(database);
        this.updateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE downloaded_videos SET isPrivate = ?, path = ? WHERE id = ? AND url = ?";
            }
        };
    }

    /** Run with execute() by DownloadedVideoWriteTask: a row with the same id and url is replaced. */
    public static final class InsertAdapter extends EntityDeletionOrUpdateAdapter {
        public InsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "INSERT OR REPLACE INTO `downloaded_videos` (`id`,`url`,`title`,`path`,`duration`,`size`,`timestamp`,`isPrivate`) VALUES (?,?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, Object value) {
            DownloadedVideo video = (DownloadedVideo) value;
            statement.bindLong(1, video.id);
            statement.bindString(2, video.url);
            statement.bindString(3, video.title);
            if (video.path == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, video.path);
            }
            if (video.duration == null) {
                statement.bindNull(5);
            } else {
                statement.bindDouble(5, video.duration);
            }
            statement.bindLong(6, video.size);
            statement.bindLong(7, video.timestamp);
            statement.bindLong(8, video.isPrivate ? 1 : 0);
        }
    }

    /** The finished videos outside the private list, newest first, live. */
    public LiveData getAllDownloads() {
        return downloads(false, 1);
    }

    /** The private videos, newest first, live. */
    public LiveData getPrivateDownloads() {
        return downloads(true, 2);
    }

    private LiveData downloads(boolean isPrivate, int kind) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM downloaded_videos WHERE isPrivate = ? ORDER BY timestamp DESC", 1);
        query.bindLong(1, isPrivate ? 1 : 0);
        return sqlDatabase.getInvalidationTracker().createLiveData(new String[]{"downloaded_videos"}, false, new DownloadedVideoQuery(this, query, kind));
    }
}
