/*
 * Exercises the bookmark and history stores directly, with no UI, in their edge cases. These cover
 * a duplicate URL, a lookup on a URL that is present or absent, a folder renamed to an empty name,
 * a revisit of a recorded URL, more matches than a search returns, and deleting a row that is
 * already gone. Both stores are obtained through getInstance with the Robolectric application.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bookmarks.BookmarkDao;
import app.database.BookmarkWebPage;
import app.database.FolderType;
import app.database.RootFolder;
import bookmarks.BookmarkLookup;
import repository.HistoryRepository;

/** The bookmark and history stores where a step finds nothing to do or the row there already. */
@RunWith(RobolectricTestRunner.class)
public class BrowserStoresTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bookmarksKeepOneRowAUrlAndAnEmptiedFolderGoesBackToTheRoot() throws Exception {
        BookmarkDao store = BookmarkDao.getInstance(context);
        assertTrue(store.addBookmarkIfNotExists(new BookmarkWebPage("http://127.0.0.1/a", "First", 0, new FolderType("Work"))));
        // A second add with the same URL is refused, so the first row keeps its title and its Work
        // folder.
        assertFalse(store.addBookmarkIfNotExists(new BookmarkWebPage("http://127.0.0.1/a", "Second", 0, RootFolder.INSTANCE)));
        assertEquals("First", store.getBookmarksFromFolder(new FolderType("Work")).get(0).title);
        // The star's lookup removes a bookmarked URL (false) and asks to add an unknown one (true).
        assertFalse(new BookmarkLookup(store, "http://127.0.0.1/a").call());
        assertTrue(new BookmarkLookup(store, "http://127.0.0.1/a").call());
        // The lookup above already deleted the row, so deleteBookmark has nothing left to remove
        // and returns false.
        assertFalse(store.deleteBookmark("http://127.0.0.1/a"));

        store.addBookmarkIfNotExists(new BookmarkWebPage("http://127.0.0.1/b", "B", 0, new FolderType("Work")));
        // Renaming a folder to an empty name moves its bookmark to the root and leaves no folders.
        store.renameFolder("Work", "");
        assertTrue(store.getFolders().isEmpty());
        assertEquals(1, store.getRootList().size());
    }

    @Test
    public void aRevisitReplacesItsRowAndSearchesGiveAtMostFiveLatestFirst() throws Exception {
        HistoryRepository history = HistoryRepository.getInstance(context);
        for (int i = 0; i < 7; i++) {
            history.record("Page " + i, "http://127.0.0.1/" + i);
            // The 2 ms pause gives every record a distinct time, so the latest-first order is
            // fixed.
            Thread.sleep(2);
        }
        // Recording page 0 again makes it the latest visit and replaces its old row rather than
        // adding a new one. That is why it comes first under its new title.
        history.record("Renamed", "http://127.0.0.1/0");
        assertEquals(1, history.findHistoryEntry("http://127.0.0.1/0").size());
        assertEquals("Renamed", history.findHistoryItemsContaining("127.0.0.1").get(0).title);
        assertEquals(5, history.findHistoryItemsContaining("127.0.0.1").size());
        history.deleteHistoryEntry("http://127.0.0.1/0");
        // The second delete finds nothing to remove and must complete without an error.
        history.deleteHistoryEntry("http://127.0.0.1/0");
        assertTrue(history.findHistoryEntry("http://127.0.0.1/0").isEmpty());
    }
}
