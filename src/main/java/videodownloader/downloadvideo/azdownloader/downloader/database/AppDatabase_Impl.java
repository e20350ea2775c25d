/*
 * Backs AppDatabase with Room's open helper. createOpenHelper wraps a RoomOpenHelper delegate at
 * schema version 1 in the configured SQLite helper factory. The delegate creates or drops the two
 * tables and forwards creation, destructive-migration and open events to any registered callbacks.
 * The invalidation tracker watches both tables, clearAllTables empties them in one transaction,
 * and each DAO is built lazily, once per database instance.
 */
package videodownloader.downloadvideo.azdownloader.downloader.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.download.progress.DownloadDao;
import app.download.progress.InProgressVideoDao;

/**
 * What Room generates for AppDatabase (version 1): the schema, and one DAO of each kind.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Written into Room's master table when the tables are created, and passed below as both the
     * identity and the legacy hash, which RoomOpenHelper checks against the stored value on open.
     */
    private static final String IDENTITY_HASH = "b3f1c2a54e8d4f6a9c7e0d1b2a3c4d5e";

    private volatile DownloadDao downloadDao;
    private volatile InProgressVideoDao inProgressVideoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 is the schema version, compared on open with the version stored in the database
        // file.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The primary key is the pair (id, url), so one id may appear with different urls;
                // path and duration may be null, while size, timestamp and isPrivate are required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `downloaded_videos` (`id` INTEGER NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `path` TEXT, `duration` REAL, `size` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, PRIMARY KEY(`id`, `url`))");
                // Keyed by (id, videoUrl); progress is a REAL, status is TEXT, and the video info
                // and download preferences are kept as JSON text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `in_progress_videos` (`id` INTEGER NOT NULL, `videoUrl` TEXT NOT NULL, `taskId` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbUrl` TEXT, `path` TEXT, `duration` REAL, `size` INTEGER NOT NULL, `progress` REAL NOT NULL, `progressText` TEXT, `videoInfoJson` TEXT NOT NULL, `preferenceJson` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`, `videoUrl`))");
                // The master table and its hash row let a later open check that the file matches
                // this schema.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `downloaded_videos`");
                db.execSQL("DROP TABLE IF EXISTS `in_progress_videos`");
                // mCallbacks stays null when no callbacks were registered, hence the check before
                // each loop.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open connection is stored and change tracking is started on it before the
                // user callbacks run, so their queries already feed the tracker.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no shadow tables or views are declared; the two names are
        // the tables observers can watch.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "downloaded_videos", "in_progress_videos");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, since deleting every row and vacuuming can take long.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `downloaded_videos`");
            db.execSQL("DELETE FROM `in_progress_videos`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, after the transaction ends whether or not it succeeded: the full
            // checkpoint moves WAL pages into the main file, and VACUUM, which SQLite refuses
            // inside a transaction, runs only when no outer transaction is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DownloadDao downloadDao() {
        // Double-checked locking on the volatile field: the outer check skips the lock once the
        // DAO exists, and the inner one stops two threads that both saw null from each building a
        // DAO.
        if (downloadDao == null) {
            synchronized (this) {
                if (downloadDao == null) {
                    downloadDao = new DownloadDao(this);
                }
            }
        }
        return downloadDao;
    }

    @Override
    public InProgressVideoDao inProgressVideoDao() {
        // Same pattern as downloadDao, with its own field but the same lock on this database.
        if (inProgressVideoDao == null) {
            synchronized (this) {
                if (inProgressVideoDao == null) {
                    inProgressVideoDao = new InProgressVideoDao(this);
                }
            }
        }
        return inProgressVideoDao;
    }
}
