package app.ui;

import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public abstract class SdkCompat {
    public static void setTransientBarsBehavior(WindowInsetsController windowInsetsController) {
        // 2 is BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE. This call needs API 30 or higher.
        windowInsetsController.setSystemBarsBehavior(2);
    }

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
