/*
 * Hosts IncognitoBrowserFragment in a FrameLayout built in code rather than from a layout.
 */
package videodownloader.downloadvideo.azdownloader;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.IncognitoBrowserFragment;

/** Shows the incognito browser; the "incognito tabs" notification opens it. */
public final class IncognitoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(R.id.incognito_container);
        setContentView(root);
        // The fragment is added only on a fresh start; after a configuration change the fragment
        // manager restores the existing one into the same container id, so a second browser is not
        // stacked on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.incognito_container, new IncognitoBrowserFragment()).commit();
        }
    }
}
