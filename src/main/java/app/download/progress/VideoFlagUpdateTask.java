package app.download.progress;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

/**
 * Runs the DAO's shared update statement once inside a transaction. Placeholder 1 is the flag as 0
 * or 1, 2 the key, 3 the count and 4 the label, and a null string binds NULL.
 */
public final class VideoFlagUpdateTask implements Callable {
   public final boolean flag;
   public final String key;
   public final int count;
   public final DownloadDao database;
   public final String label;

   public VideoFlagUpdateTask(DownloadDao database, boolean flag, String key, int count, String label) {
      this.database = database;
      this.flag = flag;
      this.key = key;
      this.count = count;
      this.label = label;
   }

   @Override
   public final Object call() {
      DownloadDao database = this.database;
      // Acquired and bound before the transaction opens. The outer finally returns it to
      // updateStatement even if the transaction throws.
      SupportSQLiteStatement stmt = ((androidx.room.SharedSQLiteStatement) database.updateStatement).acquire();
      stmt.bindLong(1, (long) (this.flag ? 1 : 0));
      if (this.key == null) {
         stmt.bindNull(2);
      } else {
         stmt.bindString(2, this.key);
      }

      // count is widened to long, since bindLong is the only integer binding used.
      stmt.bindLong(3, (long)this.count);
      if (this.label == null) {
         stmt.bindNull(4);
      } else {
         stmt.bindString(4, this.label);
      }

      try {
         ((RoomDatabase) database.sqlDatabase).beginTransaction();

         try {
            stmt.execute();
            ((RoomDatabase) database.sqlDatabase).setTransactionSuccessful();
         } finally {
            ((RoomDatabase) database.sqlDatabase).endTransaction();
         }
      } finally {
         ((androidx.room.SharedSQLiteStatement) database.updateStatement).release(stmt);
      }

      return Unit.INSTANCE;
   }
}
