package app.bookmarks;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.database.BookmarkWebPage;
import app.database.FolderType;
import app.database.RootFolder;

/**
 * The bookmarks, in SQLite: one row per URL with its title, folder (empty for the root) and
 * position.
 */
public final class BookmarkDao extends SQLiteOpenHelper {
    private static BookmarkDao instance;

    public static synchronized BookmarkDao getInstance(Context context) {
        if (instance == null) {
            instance = new BookmarkDao(context.getApplicationContext());
        }
        return instance;
    }

    private BookmarkDao(Context context) {
        super(context, "bookmarkManager", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE bookmark (url TEXT PRIMARY KEY, title TEXT, folder TEXT, position INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Adds the bookmark unless its URL is bookmarked already; true when it was added. */
    public boolean addBookmarkIfNotExists(BookmarkWebPage bookmark) {
        ContentValues values = new ContentValues();
        values.put("url", bookmark.url);
        values.put("title", bookmark.title);
        values.put("folder", bookmark.folder.getTitle());
        values.put("position", bookmark.position);
        return getWritableDatabase().insertWithOnConflict("bookmark", null, values, SQLiteDatabase.CONFLICT_IGNORE) != -1;
    }

    /** True when a bookmark with this URL was there and is deleted. */
    public boolean deleteBookmark(String url) {
        return getWritableDatabase().delete("bookmark", "url = ?", new String[]{url}) > 0;
    }

    public boolean isBookmark(String url) {
        try (Cursor cursor = getReadableDatabase().query("bookmark", new String[]{"url"}, "url = ?", new String[]{url},
                null, null, null, "1")) {
            return cursor.moveToFirst();
        }
    }

    /** Replaces the bookmark stored under oldUrl. */
    public void editBookmark(String oldUrl, BookmarkWebPage bookmark) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("bookmark", "url = ?", new String[]{oldUrl});
            addBookmarkIfNotExists(bookmark);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The bookmarks in a folder, by position. */
    public List<BookmarkWebPage> getBookmarksFromFolder(FolderType folder) {
        List<BookmarkWebPage> bookmarks = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("bookmark", new String[]{"url", "title", "position"},
                "folder = ?", new String[]{folder.getTitle()}, null, null, "position, title")) {
            while (cursor.moveToNext()) {
                bookmarks.add(new BookmarkWebPage(cursor.getString(0), cursor.getString(1), cursor.getInt(2), folder));
            }
        }
        return bookmarks;
    }

    /** The folders that hold bookmarks, by title, without the root. */
    public List<FolderType> getFolders() {
        List<FolderType> folders = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(true, "bookmark", new String[]{"folder"}, "folder != ''", null,
                null, null, "folder", null)) {
            while (cursor.moveToNext()) {
                folders.add(new FolderType(cursor.getString(0)));
            }
        }
        return folders;
    }

    /** Moves a folder's bookmarks into newTitle; an empty title moves them to the root. */
    public void renameFolder(String oldTitle, String newTitle) {
        ContentValues values = new ContentValues();
        values.put("folder", newTitle);
        getWritableDatabase().update("bookmark", values, "folder = ?", new String[]{oldTitle});
    }

    /** The root folder's folders followed by its bookmarks, as the drawer lists them. */
    public List<Object> getRootList() {
        List<Object> items = new ArrayList<>(getFolders());
        items.addAll(getBookmarksFromFolder(RootFolder.INSTANCE));
        return items;
    }
}
