package app.download.progress;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Runs the DAO's shared update statement once inside a transaction. Placeholder 1 is isPrivate as 0
 * or 1, 2 the path, 3 the id and 4 the url, and a null string binds NULL.
 */
public final class VideoFlagUpdateTask implements Callable {
   public final boolean isPrivate;
   public final String path;
   public final int id;
   public final DownloadDao dao;
   public final String url;

   public VideoFlagUpdateTask(DownloadDao dao, boolean isPrivate, String path, int id, String url) {
      this.dao = dao;
      this.isPrivate = isPrivate;
      this.path = path;
      this.id = id;
      this.url = url;
   }

   @Override
   public final Object call() {
      DownloadDao dao = this.dao;
      // Acquired and bound before the transaction opens. The outer finally returns it to
      // updateStatement even if the transaction throws.
      SupportSQLiteStatement stmt = dao.updateStatement.acquire();
      stmt.bindLong(1, (long) (this.isPrivate ? 1 : 0));
      if (this.path == null) {
         stmt.bindNull(2);
      } else {
         stmt.bindString(2, this.path);
      }

      // id is widened to long, since bindLong is the only integer binding used.
      stmt.bindLong(3, (long)this.id);
      if (this.url == null) {
         stmt.bindNull(4);
      } else {
         stmt.bindString(4, this.url);
      }

      try {
         dao.sqlDatabase.beginTransaction();

         try {
            stmt.execute();
            dao.sqlDatabase.setTransactionSuccessful();
         } finally {
            dao.sqlDatabase.endTransaction();
         }
      } finally {
         dao.updateStatement.release(stmt);
      }

      return Unit.INSTANCE;
   }
}
