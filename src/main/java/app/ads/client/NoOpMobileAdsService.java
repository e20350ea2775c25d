/*
 * Stands in for the mobile ads service: its setters discard their arguments, and its getters
 * return fixed values, namely an empty adapter list, volume 1.0, not initialized and an empty
 * version string. Only the initialization listener is kept, in a public field. reportInitFailure
 * passes a message to c_2.o1 and then posts work built from this instance to
 * ThreadUtils.mainHandler.
 */
package app.ads.client;

import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.internal.ads.jl;
import com.google.android.gms.internal.ads.tj_2;

import java.util.Collections;
import java.util.List;

import util.ThreadUtils;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class NoOpMobileAdsService extends MobileAdsService {
    /**
     * Null until setInitializationListener runs; it is public, so any code holding this instance
     * can read it.
     */
    public tj_2 initializationListener;

    @Override
    public final void setAdInspectorListener(jl listener) {
    }

    @Override
    public final void setAdEventListener(AdListenerWrapper adEventListener) {
    }

    @Override
    public final void setVersionString(String versionString) {
    }

    @Override
    public final void setRequestConfiguration(zzff requestConfiguration) {
    }

    @Override
    public final void setAppIdentifier(String appId) {
    }

    @Override
    public final void setInitializationListener(tj_2 listener) {
        this.initializationListener = listener;
    }

    @Override
    public final void initialize() {
    }

    @Override
    public final void openDebugMenu(IObjectWrapper objectWrapper, String str) {
    }

    @Override
    public final void setAppMuted(boolean muteApp) {
    }

    @Override
    public final void setAppVolume(float appVolume) {
    }

    @Override
    public final void reportInitFailure() {
        com.bumptech.glide.c_2.o1("The initialization is not processed because MobileAdsSettingsManager is not created successfully.");
        // Posted rather than run inline, so the work given this instance runs later on the
        // handler's thread, after reportInitFailure has returned.
        ThreadUtils.mainHandler.post(new androidx.appcompat.app.r0_2(28, this));
    }

    @Override
    public final void setCompatibilityMode(boolean enableCompatibilityMode) {
    }

    @Override
    public final void showAdFromWrapper(IObjectWrapper objectWrapper, String str) {
    }

    @Override
    public final List getAdapterStatuses() {
        // Collections.emptyList() is immutable, so a caller that tries to add to the result gets
        // UnsupportedOperationException.
        return Collections.emptyList();
    }

    @Override
    public final float getAppVolume() {
        // Full volume no matter what was passed to setAppVolume, since that setter stores nothing.
        return 1.0f;
    }

    @Override
    public final boolean isInitialized() {
        // Stays false even after initialize(), because initialize() does nothing.
        return false;
    }

    @Override
    public final void setPluginName(String pluginName) {
    }

    @Override
    public final String getVersionString() {
        return "";
    }
}
