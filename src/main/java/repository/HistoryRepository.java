package repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.database.HistoryWebPage;

/** The pages visited, in SQLite: one row per URL with its title and the time of the last visit. */
public final class HistoryRepository extends SQLiteOpenHelper {
    private static HistoryRepository instance;
    private static HistoryRepository incognitoInstance;

    /** False for incognito tabs: they read the history but add nothing to it. */
    public final boolean recording;

    public static synchronized HistoryRepository getInstance(Context context) {
        if (instance == null) {
            instance = new HistoryRepository(context.getApplicationContext(), true);
        }
        return instance;
    }

    public static synchronized HistoryRepository getIncognitoInstance(Context context) {
        if (incognitoInstance == null) {
            incognitoInstance = new HistoryRepository(context.getApplicationContext(), false);
        }
        return incognitoInstance;
    }

    private HistoryRepository(Context context, boolean recording) {
        super(context, "historyManager", null, 1);
        this.recording = recording;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history (url TEXT PRIMARY KEY, title TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Records a visit; a URL visited before keeps one row with the new title and time. */
    public void record(String title, String url) {
        if (!recording) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("title", title == null ? "" : title);
        values.put("time", System.currentTimeMillis());
        getWritableDatabase().insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The entry of one URL, as a list of at most one. */
    public List<HistoryWebPage> findHistoryEntry(String url) {
        List<HistoryWebPage> pages = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("history", new String[]{"url", "title", "time"}, "url = ?",
                new String[]{url}, null, null, null)) {
            while (cursor.moveToNext()) {
                pages.add(new HistoryWebPage(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
            }
        }
        return pages;
    }

    /** The latest visits first. */
    public List<HistoryWebPage> lastHundredVisitedEntries() {
        List<HistoryWebPage> pages = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("history", new String[]{"url", "title", "time"}, null, null,
                null, null, "time DESC", "100")) {
            while (cursor.moveToNext()) {
                pages.add(new HistoryWebPage(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
            }
        }
        return pages;
    }

    public void deleteHistoryEntry(String url) {
        getWritableDatabase().delete("history", "url = ?", new String[]{url});
    }

    /** Up to five pages whose URL or title holds the text, the latest first. */
    public List<HistoryWebPage> findHistoryItemsContaining(String query) {
        List<HistoryWebPage> pages = new ArrayList<>();
        String like = "%" + query + "%";
        try (Cursor cursor = getReadableDatabase().query("history", new String[]{"url", "title", "time"},
                "url LIKE ? OR title LIKE ?", new String[]{like, like}, null, null, "time DESC", "5")) {
            while (cursor.moveToNext()) {
                pages.add(new HistoryWebPage(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
            }
        }
        return pages;
    }
}
