/*
 * Runs a Room query against the DAO's database and maps each cursor row to a DownloadedVideo. The
 * kind given at construction picks both the result shape and when the query is released. Through
 * call(), kinds 0 to 2 go to queryDownloadedVideos and get a list of every row, while any higher
 * kind reads just the first row and returns one video or null. Kinds 0 and 3 upward release the
 * query in the same finally block that closes the cursor. Kinds 1 and 2 leave it held until
 * finalize().
 */
package app.download.progress;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

public final class DownloadedVideoQuery implements Callable {
   /**
    * Read by call(), queryDownloadedVideos() and finalize() to choose a branch. Values 0, 1 and 2
    * yield lists, and any other value yields a single row.
    */
   public final int kind;
   public final RoomSQLiteQuery query;
   /**
    * Only its sqlDatabase is used here, as the database the query runs on.
    */
   public final DownloadDao dao;

   public DownloadedVideoQuery(DownloadDao downloadDao, RoomSQLiteQuery query, int kind) {
      this.kind = kind;
      this.dao = downloadDao;
      this.query = query;
   }

   // Kind 0 releases the query after reading; the other kinds release it in finalize().
   public final ArrayList queryDownloadedVideos() {
      int kind = this.kind;
      RoomSQLiteQuery query = this.query;
      DownloadDao dao = this.dao;

      // The three branches map rows in the same way. They differ only in whether their finally
      // block also releases the query.
      switch (kind) {
         case 0: {
            // DBUtil.query runs the statement. Passing false asks it not to copy the cursor into
            // memory, and null means there is no cancellation signal.
            Cursor cursor = DBUtil.query(dao.sqlDatabase, query, false, null);

            Object result;
            try {
               // Column positions are looked up by name once before the loop, so the loop reads by
               // index and the column order in the result does not matter.
               int idIndex = CursorUtil.getColumnIndex(cursor, "id");
               int urlIndex = CursorUtil.getColumnIndex(cursor, "url");
               int titleIndex = CursorUtil.getColumnIndex(cursor, "title");
               int pathIndex = CursorUtil.getColumnIndex(cursor, "path");
               int durationIndex = CursorUtil.getColumnIndex(cursor, "duration");
               int sizeIndex = CursorUtil.getColumnIndex(cursor, "size");
               int timestampIndex = CursorUtil.getColumnIndex(cursor, "timestamp");
               int isPrivateIndex = CursorUtil.getColumnIndex(cursor, "isPrivate");
               // Sized to the row count up front. When nothing matches, the loop never runs and an
               // empty list is returned, not null.
               ArrayList videos = new ArrayList(cursor.getCount());

               while (cursor.moveToNext()) {
                  int id = cursor.getInt(idIndex);
                  String url;
                  // Text columns are checked with isNull first so that SQL NULL becomes Java null.
                  // A row whose url or title is NULL then makes the DownloadedVideo constructor
                  // throw, and the finally block still closes the cursor.
                  if (cursor.isNull(urlIndex)) {
                     url = null;
                  } else {
                     url = cursor.getString(urlIndex);
                  }

                  String title;
                  if (cursor.isNull(titleIndex)) {
                     title = null;
                  } else {
                     title = cursor.getString(titleIndex);
                  }

                  String path;
                  if (cursor.isNull(pathIndex)) {
                     path = null;
                  } else {
                     path = cursor.getString(pathIndex);
                  }

                  Double duration;
                  if (cursor.isNull(durationIndex)) {
                     duration = null;
                  } else {
                     // Boxed only when the column holds a value, so NULL stays null instead of
                     // reading as 0.0.
                     duration = cursor.getDouble(durationIndex);
                  }

                  // The size and timestamp columns are read with no null check.
                  long size = cursor.getLong(sizeIndex);
                  long timestamp = cursor.getLong(timestampIndex);
                  boolean isPrivate;
                  // The flag is stored as an integer: any nonzero value, for example 1, gives
                  // true, and 0 gives false.
                  if (cursor.getInt(isPrivateIndex) != 0) {
                     isPrivate = true;
                  } else {
                     isPrivate = false;
                  }

                  videos.add(new DownloadedVideo(id, url, title, path, duration, size, timestamp, isPrivate));
               }

               result = videos;
            } finally {
               // Both steps sit in finally so they run even when a column read or the constructor
               // throws. Releasing hands the statement back to Room, so this object should not run
               // it again afterward.
               cursor.close();
               query.release();
            }

            return (ArrayList) result;
         }
         // Only the cursor is closed here, so the same query object is still usable when call()
         // runs again.
         case 1: {
            Cursor cursor = DBUtil.query(dao.sqlDatabase, query, false, null);

            ArrayList result;
            try {
               int idIndex = CursorUtil.getColumnIndex(cursor, "id");
               int urlIndex = CursorUtil.getColumnIndex(cursor, "url");
               int titleIndex = CursorUtil.getColumnIndex(cursor, "title");
               int pathIndex = CursorUtil.getColumnIndex(cursor, "path");
               int durationIndex = CursorUtil.getColumnIndex(cursor, "duration");
               int sizeIndex = CursorUtil.getColumnIndex(cursor, "size");
               int timestampIndex = CursorUtil.getColumnIndex(cursor, "timestamp");
               int isPrivateIndex = CursorUtil.getColumnIndex(cursor, "isPrivate");
               ArrayList videos = new ArrayList(cursor.getCount());

               while (cursor.moveToNext()) {
                  int id = cursor.getInt(idIndex);
                  String url;
                  if (cursor.isNull(urlIndex)) {
                     url = null;
                  } else {
                     url = cursor.getString(urlIndex);
                  }

                  String title;
                  if (cursor.isNull(titleIndex)) {
                     title = null;
                  } else {
                     title = cursor.getString(titleIndex);
                  }

                  String path;
                  if (cursor.isNull(pathIndex)) {
                     path = null;
                  } else {
                     path = cursor.getString(pathIndex);
                  }

                  Double duration;
                  if (cursor.isNull(durationIndex)) {
                     duration = null;
                  } else {
                     duration = cursor.getDouble(durationIndex);
                  }

                  long size = cursor.getLong(sizeIndex);
                  long timestamp = cursor.getLong(timestampIndex);
                  boolean isPrivate;
                  if (cursor.getInt(isPrivateIndex) != 0) {
                     isPrivate = true;
                  } else {
                     isPrivate = false;
                  }

                  videos.add(new DownloadedVideo(id, url, title, path, duration, size, timestamp, isPrivate));
               }

               result = videos;
            } finally {
               cursor.close();
            }

            return result;
         }
         // Reached from call() only for kind 2, because call() handles higher kinds itself with a
         // single-row read.
         default: {
            Cursor cursor = DBUtil.query(dao.sqlDatabase, query, false, null);

            ArrayList result;
            try {
               int idIndex = CursorUtil.getColumnIndex(cursor, "id");
               int urlIndex = CursorUtil.getColumnIndex(cursor, "url");
               int titleIndex = CursorUtil.getColumnIndex(cursor, "title");
               int pathIndex = CursorUtil.getColumnIndex(cursor, "path");
               int durationIndex = CursorUtil.getColumnIndex(cursor, "duration");
               int sizeIndex = CursorUtil.getColumnIndex(cursor, "size");
               int timestampIndex = CursorUtil.getColumnIndex(cursor, "timestamp");
               int isPrivateIndex = CursorUtil.getColumnIndex(cursor, "isPrivate");
               ArrayList videos = new ArrayList(cursor.getCount());

               while (cursor.moveToNext()) {
                  int id = cursor.getInt(idIndex);
                  String url;
                  if (cursor.isNull(urlIndex)) {
                     url = null;
                  } else {
                     url = cursor.getString(urlIndex);
                  }

                  String title;
                  if (cursor.isNull(titleIndex)) {
                     title = null;
                  } else {
                     title = cursor.getString(titleIndex);
                  }

                  String path;
                  if (cursor.isNull(pathIndex)) {
                     path = null;
                  } else {
                     path = cursor.getString(pathIndex);
                  }

                  Double duration;
                  if (cursor.isNull(durationIndex)) {
                     duration = null;
                  } else {
                     duration = cursor.getDouble(durationIndex);
                  }

                  long size = cursor.getLong(sizeIndex);
                  long timestamp = cursor.getLong(timestampIndex);
                  boolean isPrivate;
                  if (cursor.getInt(isPrivateIndex) != 0) {
                     isPrivate = true;
                  } else {
                     isPrivate = false;
                  }

                  videos.add(new DownloadedVideo(id, url, title, path, duration, size, timestamp, isPrivate));
               }

               result = videos;
            } finally {
               cursor.close();
            }

            return result;
         }
      }
   }

   @Override
   public final Object call() {
      int kind = this.kind;
      RoomSQLiteQuery query = this.query;
      DownloadDao dao = this.dao;

      // Kinds 0 to 2 delegate to the list reader. Every other kind falls through to a single-row
      // read.
      switch (kind) {
         case 0:
            return queryDownloadedVideos();
         case 1:
            return queryDownloadedVideos();
         case 2:
            return queryDownloadedVideos();
         default:
            // Single-row lookup: yields null when no row matches.
            Cursor cursor = DBUtil.query(dao.sqlDatabase, query, false, null);

            Object result;
            try {
               int idIndex = CursorUtil.getColumnIndex(cursor, "id");
               int urlIndex = CursorUtil.getColumnIndex(cursor, "url");
               int titleIndex = CursorUtil.getColumnIndex(cursor, "title");
               int pathIndex = CursorUtil.getColumnIndex(cursor, "path");
               int durationIndex = CursorUtil.getColumnIndex(cursor, "duration");
               int sizeIndex = CursorUtil.getColumnIndex(cursor, "size");
               int timestampIndex = CursorUtil.getColumnIndex(cursor, "timestamp");
               int isPrivateIndex = CursorUtil.getColumnIndex(cursor, "isPrivate");
               // moveToFirst returns false on an empty result, which leaves video as null. If
               // several rows match, only the first is mapped and the rest are skipped.
               boolean hasRow = cursor.moveToFirst();
               Object video = null;
               if (hasRow) {
                  int id = cursor.getInt(idIndex);
                  String url;
                  if (cursor.isNull(urlIndex)) {
                     url = null;
                  } else {
                     url = cursor.getString(urlIndex);
                  }

                  String title;
                  if (cursor.isNull(titleIndex)) {
                     title = null;
                  } else {
                     title = cursor.getString(titleIndex);
                  }

                  String path;
                  if (cursor.isNull(pathIndex)) {
                     path = null;
                  } else {
                     path = cursor.getString(pathIndex);
                  }

                  Double duration;
                  if (cursor.isNull(durationIndex)) {
                     duration = null;
                  } else {
                     duration = cursor.getDouble(durationIndex);
                  }

                  long size = cursor.getLong(sizeIndex);
                  long timestamp = cursor.getLong(timestampIndex);
                  boolean isPrivate;
                  // Any nonzero integer means private, just as in the list reader.
                  if (cursor.getInt(isPrivateIndex) != 0) {
                     isPrivate = true;
                  } else {
                     isPrivate = false;
                  }

                  video = new DownloadedVideo(id, url, title, path, duration, size, timestamp, isPrivate);
               }

               result = video;
            } finally {
               // As in kind 0, closing and releasing happen in finally, so the query is released
               // even when mapping the row throws.
               cursor.close();
               query.release();
            }

            return result;
      }
   }

   @Override
   public final void finalize() throws Throwable {
      int kind = this.kind;
      RoomSQLiteQuery query = this.query;
      switch (kind) {
         case 1:
            query.release();
            break;
         case 2:
            query.release();
            break;
         default:
            super.finalize();
      }

   }
}
