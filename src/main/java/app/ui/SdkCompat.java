/*
 * Static wrappers for two newer platform calls: one lets hidden system bars reappear transiently
 * on swipe, the other reads the AdServices SDK extension version.
 */
package app.ui;

import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public abstract class SdkCompat {
    public static void setTransientBarsBehavior(WindowInsetsController windowInsetsController) {
        // This call needs API 30 or higher.
        windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }
}
