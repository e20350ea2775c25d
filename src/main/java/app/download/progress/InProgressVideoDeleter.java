/*
 * Deletes the in_progress_videos row matching an id and video URL inside one Room transaction,
 * returning Unit.INSTANCE.
 */
package app.download.progress;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class InProgressVideoDeleter implements Callable {
    public final InProgressVideoDao dao;
    public final int id;
    public final String videoUrl;

    public InProgressVideoDeleter(InProgressVideoDao inProgressVideoDao, int id, String videoUrl) {
        this.dao = inProgressVideoDao;
        this.id = id;
        this.videoUrl = videoUrl;
    }

    @Override
    public final Object call() {
        InProgressVideoDao inProgressVideoDao = this.dao;
        // The shared delete statement takes id as parameter 1 and videoUrl as parameter 2. A null
        // URL binds NULL, and "videoUrl = NULL" is never true in SQL, so that call deletes
        // nothing.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) inProgressVideoDao.deleteStatement).acquire();
        statement.bindLong(1, this.id);
        String str = this.videoUrl;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        RoomDatabase db = (RoomDatabase) inProgressVideoDao.database;
        // The outer finally hands the statement back even when the transaction throws, so the next
        // caller can reuse it.
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) inProgressVideoDao.deleteStatement).release(statement);
        }
    }
}
