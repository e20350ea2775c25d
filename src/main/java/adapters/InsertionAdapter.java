/*
 * Gives Room the SQL and the parameter binding for writing InProgressVideo rows into
 * in_progress_videos. createQuery supplies the statement and bind fills its 14 placeholders from
 * one entity, in the column order of the query.
 */
package adapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.download.progress.InProgressVideo;
import app.download.progress.InProgressVideoDao;

/**
 * Room's insertion adapter for in_progress_videos (kind 8, the only kind the app builds). A row
 * with the same id and videoUrl is replaced.
 */
public final class InsertionAdapter extends EntityInsertionAdapter {
    public final int kind;
    /**
     * Cast to InProgressVideoDao in bind to turn the status into its stored text, so it must be
     * that DAO.
     */
    public final Object owner;

    public InsertionAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // In SQLite, OR REPLACE deletes any row that clashes on a unique or primary key before
        // writing the new one.
        return "INSERT OR REPLACE INTO `in_progress_videos` (`id`,`videoUrl`,`taskId`,`title`,`thumbUrl`,`path`,`duration`,`size`,`progress`,`progressText`,`videoInfoJson`,`preferenceJson`,`timestamp`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        InProgressVideo video = (InProgressVideo) value;
        // Indexes are 1-based and follow the column list, e.g. videoUrl is ?2 and status ?14.
        statement.bindLong(1, video.id);
        statement.bindString(2, video.videoUrl);
        statement.bindString(3, video.taskId);
        statement.bindString(4, video.title);
        bindNullable(statement, 5, video.thumbnailUrl);
        bindNullable(statement, 6, video.videoPath);
        // duration is boxed, so null is written as SQL NULL instead of being unboxed.
        if (video.duration == null) {
            statement.bindNull(7);
        } else {
            statement.bindDouble(7, video.duration);
        }
        statement.bindLong(8, video.size);
        statement.bindDouble(9, video.progress);
        bindNullable(statement, 10, video.progressText);
        // These string fields get no null check, unlike the bindNullable ones, so they must not be
        // null.
        statement.bindString(11, video.formatJson);
        statement.bindString(12, video.preferenceJson);
        statement.bindLong(13, video.timestamp);
        statement.bindString(14, InProgressVideoDao.statusToString((InProgressVideoDao) owner, video.status));
    }

    /**
     * Writes SQL NULL for a null string, else the string.
     */
    private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
