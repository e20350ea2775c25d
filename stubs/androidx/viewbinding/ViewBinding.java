/*
 * Stand-in for androidx.databinding:viewbinding (served only by Google's Maven repository, not reachable here):
 * the members that this app and PermissionX call. The project's own code, not the library's.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
