/*
 * Gives every lh_2 override here a body that does nothing, so no call has any effect; B returns
 * null for any string instead of a wrapper.
 */
package app.ads.client;

import com.google.android.gms.internal.ads.gh_2;
import com.google.android.gms.internal.ads.lh_2;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class NoOpAdLoaderCallback extends lh_2 {
    @Override
    public final void Q1(IObjectWrapper objectWrapper) {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void X2(IObjectWrapper objectWrapper) {
    }

    @Override
    public final IObjectWrapper B(String str) {
        // Callers get null for any name, so they must handle a missing wrapper.
        return null;
    }

    @Override
    public final void o1(IObjectWrapper contextHolder, int i) {
    }

    @Override
    public final void k2(IObjectWrapper objectWrapper) {
    }

    /**
     * Synchronized on this instance yet empty, so a call only holds the object's monitor briefly.
     */
    @Override
    public final synchronized void X0(IObjectWrapper objectWrapper) {
    }

    @Override
    public final void d1(gh_2 adRequestCallback) {
    }

    @Override
    public final void I3(IObjectWrapper objectWrapper, String str) {
    }
}
