/*
 * Raises one row's stored progress and progress text, matched by id and video URL, using the DAO's
 * shared query-type-1 statement inside a transaction. Returns Unit.INSTANCE.
 */
package app.download.progress;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class InProgressVideoProgressUpdater implements Callable {
    public final float progress;
    public final InProgressVideoDao dao;
    public final String progressText;
    public final int id;
    public final String videoUrl;

    public InProgressVideoProgressUpdater(InProgressVideoDao inProgressVideoDao, float progress, String progressText, int id, String videoUrl) {
        this.dao = inProgressVideoDao;
        this.progress = progress;
        this.progressText = progressText;
        this.id = id;
        this.videoUrl = videoUrl;
    }

    @Override
    public final Object call() {
        InProgressVideoDao inProgressVideoDao = this.dao;
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) inProgressVideoDao.updateProgressStatement).acquire();
        // Parameters 1 and 2 feed the progress CASE and parameter 3 feeds the progressText CASE.
        // With stored progress 0.4, a new value of 0.3 changes nothing, while 0.5 sets progress to
        // 0.5 and the text to progressText.
        statement.bindDouble(1, this.progress);
        statement.bindDouble(2, this.progress);
        statement.bindDouble(3, this.progress);
        String str = this.progressText;
        if (str == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str);
        }
        // id is parameter 5 and videoUrl is parameter 6; a null URL binds NULL and matches no row.
        statement.bindLong(5, this.id);
        String str2 = this.videoUrl;
        if (str2 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str2);
        }
        RoomDatabase db = (RoomDatabase) inProgressVideoDao.database;
        // The outer finally releases the shared statement even when the update or transaction
        // throws.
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
            ((SharedSQLiteStatement) inProgressVideoDao.updateProgressStatement).release(statement);
        }
    }
}
