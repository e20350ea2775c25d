package app.download.progress;

import core.UnitValue;

import java.util.concurrent.Callable;

/**
 * Writes one DownloadedVideo inside a transaction. Kind 0 deletes it through the DAO's deletion
 * adapter, and any other kind runs the update adapter. The result is always UnitValue.INSTANCE.
 */
public final class VideoDeleteTask implements Callable {
   public final int kind;
   public final DownloadedVideo entity;
   public final DownloadDao owner;

   public VideoDeleteTask(DownloadDao downloadDao, DownloadedVideo downloadedVideo, int i) {
      this.kind = i;
      this.owner = downloadDao;
      this.entity = downloadedVideo;
   }

   public final UnitValue runInTransaction() {
      UnitValue result = UnitValue.INSTANCE;
      int i = this.kind;
      DownloadedVideo video = this.entity;
      switch (i) {
         case 0:
            DownloadDao dl = this.owner;
            ((persistence.Database) dl.sqlDatabase).beginTransaction();

            // setTransactionSuccessful is reached only if the delete does not throw, while
            // endTransaction runs either way.
            try {
               ((persistence.StatementAdapter) dl.deletionAdapter).handle(video);
               ((persistence.Database) dl.sqlDatabase).setTransactionSuccessful();
            } finally {
               ((persistence.Database) dl.sqlDatabase).endTransaction();
            }

            return result;
         default:
            DownloadDao db = this.owner;
            ((persistence.Database) db.sqlDatabase).beginTransaction();

            try {
               persistence.StatementAdapter adapt = (persistence.StatementAdapter) db.updateAdapter;
               // The statement is handed back in the inner finally even if binding or executing
               // throws, before the transaction ends.
               binding.BoundStatement stmt = adapt.acquire();

               try {
                  adapt.bind(stmt, video);
                  stmt.execute();
               } finally {
                  adapt.release(stmt);
               }

               ((persistence.Database) db.sqlDatabase).setTransactionSuccessful();
            } finally {
               ((persistence.Database) db.sqlDatabase).endTransaction();
            }

            return result;
      }
   }

   @Override
   public final Object call() {
      int i = this.kind;
      Object result = UnitValue.INSTANCE;
      // Both kinds behave alike here; the split by kind lives in runInTransaction.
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
