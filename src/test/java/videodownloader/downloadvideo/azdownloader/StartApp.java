/*
 * Builds whichever activity the package manager reports as the launcher, with an optional tab id
 * extra, and makes it visible so its window is laid out. A shared URL, if given, is delivered
 * later through newIntent. After the main looper is idled, the decor view is drawn into a bitmap
 * under native graphics and written as a PNG, and its visible texts are printed before the
 * navigation check.
 */
package videodownloader.downloadvideo.azdownloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would: the manifest's Application, then its launcher activity, optionally
 * with a URL shared into it (-Dapp.url=...) or a tab to open (-Dapp.tab=0..2). Saves the screen to
 * target/start-screen.png and prints the texts on it. Run: see README ("Start the app").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // app.tab must parse as an int; any other value makes parseInt throw.
        String tab = System.getProperty("app.tab");
        if (tab != null) {
            launch.putExtra("tab_id", Integer.parseInt(tab));
        }
        // The class comes from the manifest's launch intent, so the test follows whichever
        // activity is declared as the launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window, so the decor view has a real size for the bitmap below.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup().visible();
        String url = System.getProperty("app.url");
        if (url != null) {
            // The URL arrives as a text/plain ACTION_SEND through newIntent, the way a share
            // reaches an activity that is already running.
            controller.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url));
        }
        // Runs the work the launch and any new intent posted, before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = controller.get().getWindow().getDecorView();
        // Sized to the laid-out decor view; createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
        printTexts(root);
        BottomNavigationView nav = controller.get().findViewById(R.id.nav_view);
        assertEquals(3, nav.getMenu().size());
    }

    /**
     * Walks depth-first in child order and stops at any view that is not VISIBLE, so texts under
     * hidden or gone parents are skipped, as are empty texts.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
