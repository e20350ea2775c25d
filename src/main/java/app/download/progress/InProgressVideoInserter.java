/*
 * Writes one InProgressVideo through the DAO's adapters inside its own Room transaction. The dao
 * must come from the RoomDatabase constructor, because call() casts database, insertAdapter and
 * deleteAdapter to those types.
 */
package app.download.progress;

import kotlin.Unit;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Operation 0 inserts the entity and returns its row id as a Long. Any other value deletes it
 * through deleteAdapter and returns Unit.INSTANCE.
 */
public final class InProgressVideoInserter implements Callable {
    /**
     * 0 selects insert; any other value selects delete.
     */
    public final int operation;
    public final InProgressVideoDao dao;
    public final InProgressVideo video;

    public InProgressVideoInserter(InProgressVideoDao inProgressVideoDao, InProgressVideo inProgressVideo, int operation) {
        this.operation = operation;
        this.dao = inProgressVideoDao;
        this.video = inProgressVideo;
    }

    @Override
    public final Object call() {
        int i = this.operation;
        InProgressVideo inProgressVideo = this.video;
        InProgressVideoDao inProgressVideoDao = this.dao;
        switch (i) {
            case 0: {
                // setTransactionSuccessful runs only after the insert returns, so an exception
                // leaves the transaction unmarked and endTransaction rolls it back.
                RoomDatabase db = (RoomDatabase) inProgressVideoDao.database;
                db.beginTransaction();
                try {
                    adapters.InsertionAdapter adapter = (adapters.InsertionAdapter) inProgressVideoDao.insertAdapter;
                    SupportSQLiteStatement statement = adapter.acquire();
                    long rowId;
                    try {
                        adapter.bind(statement, inProgressVideo);
                        // executeInsert returns the new row id, or -1 when SQLite inserted no row.
                        rowId = statement.executeInsert();
                    } finally {
                        // Released inside the transaction, even when binding throws, so the
                        // adapter's statement stays reusable.
                        adapter.release(statement);
                    }
                    db.setTransactionSuccessful();
                    return Long.valueOf(rowId);
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                RoomDatabase db = (RoomDatabase) inProgressVideoDao.database;
                db.beginTransaction();
                try {
                    // The deletion adapter binds whatever key it uses from the entity.
                    VideoDeletionAdapter adapter = (VideoDeletionAdapter) inProgressVideoDao.deleteAdapter;
                    SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        adapter.bind(statement, inProgressVideo);
                        // The affected row count is ignored, so deleting a row that does not exist
                        // still returns Unit.INSTANCE.
                        statement.executeUpdateDelete();
                    } finally {
                        adapter.release(statement);
                    }
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }
    }
}
