/*
 * A rewarded ad that never loads. Both load entry points, T0 and a2, pass a message about Google
 * Play services being missing or out of date to c_2.o1. They then post work built from the
 * supplied load callback to ThreadUtils.mainHandler. Every other member returns an empty or null
 * value or discards its arguments.
 */
package app.ads.client;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.internal.ads.ip;
import com.google.android.gms.internal.ads.kp;
import com.google.android.gms.internal.ads.op;
import com.google.android.gms.internal.ads.sp;
import com.google.android.gms.internal.ads.tp;
import com.google.android.gms.internal.ads.zzbwu;

import util.ThreadUtils;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class NoOpRewardedAd extends kp {
    @Override
    public final void T0(zzl adRequest, sp loadCallback) {
        com.bumptech.glide.c_2.o1("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // Posting defers the work given loadCallback until after T0 returns, so it never runs
        // inside the load call itself.
        ThreadUtils.mainHandler.post(new androidx.appcompat.app.r0_2(29, loadCallback));
    }

    @Override
    public final void a2(zzl adRequest, sp loadCallback) {
        com.bumptech.glide.c_2.o1("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // Same message and posted work as T0, so a change to one load path should be matched in
        // the other.
        ThreadUtils.mainHandler.post(new androidx.appcompat.app.r0_2(29, loadCallback));
    }

    @Override
    public final ip i() {
        // Returns null rather than an object, so callers must handle the missing value.
        return null;
    }

    @Override
    public final String f() {
        return "";
    }

    @Override
    public final Bundle d() {
        // A fresh empty Bundle on each call, so changes a caller makes to it are not seen by later
        // calls.
        return new Bundle();
    }

    @Override
    public final VideoController c() {
        return null;
    }

    @Override
    public final boolean m() {
        return false;
    }

    @Override
    public final void C2(tp adEventCallback) {
    }

    @Override
    public final void M2(AdEventCallback fullScreenCallback) {
    }

    @Override
    public final void D2(IObjectWrapper objectWrapper, boolean z) {
    }

    @Override
    public final void M0(boolean shouldMute) {
    }

    @Override
    public final void A2(OnPaidEventListener onPaidEventListener) {
    }

    @Override
    public final void j1(op preloadListener) {
    }

    @Override
    public final void Z1(zzbwu options) {
    }

    @Override
    public final void n0(IObjectWrapper objectWrapper) {
    }
}
