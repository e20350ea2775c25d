/*
 * Performs one write of a DownloadedVideo when invoked as a Callable. call() always goes to
 * runInTransaction, which wraps the adapter work in begin, mark-successful and end, so an
 * exception rolls the change back.
 */
package app.download.progress;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Writes one DownloadedVideo inside a transaction. Kind 0 deletes it through the DAO's deletion
 * adapter, and any other kind runs the update adapter. The result is always Unit.INSTANCE.
 */
public final class DownloadedVideoWriteTask implements Callable {
   public final int kind;
   public final DownloadedVideo entity;
   public final DownloadDao owner;

   public DownloadedVideoWriteTask(DownloadDao downloadDao, DownloadedVideo downloadedVideo, int kind) {
      this.kind = kind;
      this.owner = downloadDao;
      this.entity = downloadedVideo;
   }

   public final Unit runInTransaction() {
      Unit result = Unit.INSTANCE;
      int i = this.kind;
      DownloadedVideo video = this.entity;
      switch (i) {
         case 0:
            DownloadDao dl = this.owner;
            dl.sqlDatabase.beginTransaction();

            try {
               // The transaction is marked successful only after handle returns. If handle throws,
               // endTransaction in finally rolls the delete back.
               dl.deletionAdapter.handle(video);
               dl.sqlDatabase.setTransactionSuccessful();
            } finally {
               dl.sqlDatabase.endTransaction();
            }

            return result;
         default:
            DownloadDao db = this.owner;
            db.sqlDatabase.beginTransaction();

            try {
               // The statement is acquired, bound and executed by hand. The inner finally returns
               // it to the adapter even when execute throws, before the outer finally ends the
               // transaction.
               DownloadDao.InsertAdapter adapt = (DownloadDao.InsertAdapter) db.updateAdapter;
               androidx.sqlite.db.SupportSQLiteStatement stmt = adapt.acquire();

               try {
                  adapt.bind(stmt, video);
                  stmt.execute();
               } finally {
                  adapt.release(stmt);
               }

               db.sqlDatabase.setTransactionSuccessful();
            } finally {
               db.sqlDatabase.endTransaction();
            }

            return result;
      }
   }

   @Override
   public final Object call() {
      int i = this.kind;
      Object result = Unit.INSTANCE;
      // Both branches make the same call, because runInTransaction branches on kind itself.
      switch (i) {
         case 0:
            runInTransaction();
            return result;
         default:
            runInTransaction();
            return result;
      }
   }
}
