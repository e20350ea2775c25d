package app.tabs;

import android.graphics.Bitmap;

/** One row of the tab list: the tab's id, favicon, title and whether it is the shown tab. */
public final class ListItem {
    public final int id;
    public final Bitmap favicon;
    public final String title;
    public final boolean isForeground;

    public ListItem(int id, Bitmap favicon, String title, boolean isForeground) {
        this.id = id;
        this.favicon = favicon;
        this.title = title;
        this.isForeground = isForeground;
    }

    /**
     * Kotlin copy$default with the id always kept: a set bit in mask keeps that field (bit 1
     * favicon, bit 2 title, bit 3 isForeground).
     */
    public static ListItem copy(ListItem item, Bitmap favicon, String title, boolean isForeground, int mask) {
        return new ListItem(item.id, (mask & 2) != 0 ? item.favicon : favicon,
                (mask & 4) != 0 ? item.title : title, (mask & 8) != 0 ? item.isForeground : isForeground);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ListItem)) {
            return false;
        }
        ListItem item = (ListItem) other;
        return id == item.id && favicon == item.favicon && java.util.Objects.equals(title, item.title)
                && isForeground == item.isForeground;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, favicon, title, isForeground);
    }
}
