package document;

import android.content.Context;
import android.net.Uri;

/**
 * One document inside a folder the user picked with the system folder picker, named by its
 * document URI; the context resolves it.
 */
public final class TreeDocument {
    public final Context context;
    public final Uri uri;

    public TreeDocument(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }
}
