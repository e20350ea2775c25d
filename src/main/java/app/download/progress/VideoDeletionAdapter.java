/*
 * Deletes one row matched on both its id and its url, choosing the table and the entity type by
 * kind. Room's EntityDeletionOrUpdateAdapter prepares its statement from createQuery and calls
 * bind with each entity it handles.
 */
package app.download.progress;

import androidx.room.RoomDatabase;

public final class VideoDeletionAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
   public final int kind;
   public final Object value;

   public VideoDeletionAdapter(Object value, RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
      this.value = value;
   }

   // Kind 0 deletes from downloaded_videos, any other kind from in_progress_videos.
   @Override
   public final String createQuery() {
      switch (this.kind) {
         case 0:
            return "DELETE FROM `downloaded_videos` WHERE `id` = ? AND `url` = ?";
         default:
            return "DELETE FROM `in_progress_videos` WHERE `id` = ? AND `videoUrl` = ?";
      }
   }

   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
      switch (this.kind) {
         case 0:
            DownloadedVideo video = (DownloadedVideo)value;
            // Placeholder 1 gets the id widened to long and placeholder 2 gets the url. A null url
            // binds NULL, and since SQL's = never matches NULL, no row is then deleted.
            statement.bindLong(1, video.id);
            if (video.url == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, video.url);
            }

            return;
         default:
            // Any kind other than 0 must be given an InProgressVideo, or the cast throws
            // ClassCastException.
            InProgressVideo selection = (InProgressVideo)value;
            // Same placeholder order as kind 0: the id first, then videoUrl, or NULL when it is
            // null.
            statement.bindLong(1, selection.id);
            if (selection.videoUrl == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, selection.videoUrl);
            }

      }
   }
}
