/*
 * Hands out one Room database object per process, built on the first getDatabase call with
 * double-checked locking; callers then reach the two tables through its two DAO methods.
 */
package videodownloader.downloadvideo.azdownloader.downloader.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.download.progress.DownloadDao;
import app.download.progress.InProgressVideoDao;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's Room database "video_database": downloaded_videos (the finished and private videos)
 * and in_progress_videos (downloads that run, wait, are paused or failed). Room's generated
 * AppDatabase_Impl creates the tables.
 */
public abstract class AppDatabase extends RoomDatabase {
    /**
     * Volatile, so a thread that sees it non-null without taking the lock also sees the fully
     * built database.
     */
    public static volatile AppDatabase instance;
    public static final Companion Companion = new Companion();

    public abstract DownloadDao downloadDao();

    public abstract InProgressVideoDao inProgressVideoDao();

    public static final class Companion {
        public final AppDatabase getDatabase(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            AppDatabase database = instance;
            if (database == null) {
                synchronized (this) {
                    // Read again under the lock: another thread may have built it while this one
                    // waited, and building it twice would open a second database object.
                    database = instance;
                    if (database == null) {
                        // The application context, so the long-lived instance holds no activity.
                        Context applicationContext = context.getApplicationContext();
                        database = Room.databaseBuilder(applicationContext, AppDatabase.class, "video_database").build();
                        instance = database;
                    }
                }
            }
            return database;
        }
    }
}
