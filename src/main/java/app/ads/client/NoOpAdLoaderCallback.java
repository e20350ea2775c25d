package app.ads.client;

import com.google.android.gms.internal.ads.gh_2;
import com.google.android.gms.internal.ads.lh_2;

import wrapper.ContextHolder;
import wrapper.ObjectWrapper;

/**
 * Callback that accepts every call and does nothing. B always returns null, so callers must handle
 * a missing wrapper.
 */
public final class NoOpAdLoaderCallback extends lh_2 {
    @Override
    public final void Q1(ObjectWrapper objectWrapper) {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void X2(ObjectWrapper objectWrapper) {
    }

    @Override
    public final ObjectWrapper B(String str) {
        return null;
    }

    @Override
    public final void o1(ContextHolder contextHolder, int i) {
    }

    @Override
    public final void k2(ObjectWrapper objectWrapper) {
    }

    @Override
    public final synchronized void X0(ObjectWrapper objectWrapper) {
    }

    @Override
    public final void d1(gh_2 adRequestCallback) {
    }

    @Override
    public final void I3(ObjectWrapper objectWrapper, String str) {
    }
}
