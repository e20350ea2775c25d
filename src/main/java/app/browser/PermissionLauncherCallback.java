package app.browser;

import androidx.activity.result.ActivityResultCallback;

/** The answer to the browser's permission request; a refusal is only logged. */
public final class PermissionLauncherCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final BrowserFragment fragment;

    public PermissionLauncherCallback(int kind, BrowserFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (!Boolean.TRUE.equals(granted)) {
            app.logging.Analytics.log("permission denied");
        }
    }
}
