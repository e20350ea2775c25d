/*
 * Builds a rewarded ad for one context, ad unit id and request through three AdCreator paths: with
 * a supplied AdClientApi, with a class loaded by DynamicLoader, or as a NoOpRewardedAd fallback.
 * The constructor keeps its three values in final fields, and each path reuses them. The module
 * path returns null whenever it cannot produce a binder.
 */
package app.ads.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.dd_2;
import com.google.android.gms.internal.ads.hl;
import com.google.android.gms.internal.ads.jl;
import com.google.android.gms.internal.ads.jp;
import com.google.android.gms.internal.ads.lp;
import com.google.android.gms.internal.ads.pp;

import logging.AdsLogger;
import remote.DynamicLoader;
import util.AdException;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class RewardedAdCreator extends AdCreator {
    public final Context context;

    /**
     * The constructor takes an hl and stores it here typed as jl, so every path passes it on as
     * jl.
     */
    public final jl adRequest;
    public final String adUnitId;

    public RewardedAdCreator(Context context, String adUnitId, hl request) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = request;
    }

    /**
     * Logs the fallback under the "rewarded" label before returning a rewarded ad that does nothing.
     */
    @Override
    public final Object createFallbackAd() {
        AdsLogger.logEvent(this.context, "rewarded");
        return new NoOpRewardedAd();
    }

    @Override
    public final Object createWithService(AdClientApi adsService) {
        // The context is passed as an ObjectWrapper rather than as the Context itself; the ad unit
        // id, the request and the fixed number go through unchanged.
        return adsService.createAdInstance(ObjectWrapper.wrap(this.context), this.adUnitId, this.adRequest, 242402000);
    }

    @Override
    public final Object createFromModule() {
        String adUnitId = this.adUnitId;
        jl adRequest = this.adRequest;
        Context context = this.context;
        IObjectWrapper contextHolder = ObjectWrapper.wrap(context);
        try {
            // A loading failure from DynamicLoader arrives as AdException and a failing binder
            // call as RemoteException; both are caught below and end in a null return.
            IBinder binder = ((pp) DynamicLoader.loadInstance(context, "com.google.android.gms.ads.rewarded.ChimeraRewardedAdCreatorImpl", new dd_2(22))).a4(contextHolder, adUnitId, adRequest);
            // A null binder also falls through to return null, so null is the single result for
            // every unsuccessful case here.
            if (binder != null) {
                IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAd");
                // An in-process object that implements lp is returned directly; any other binder
                // is wrapped in jp.
                return queryLocalInterface instanceof lp ? (lp) queryLocalInterface : new jp(binder);
            }
        } catch (AdException | RemoteException e) {
            com.bumptech.glide.c_2.t1("#007 Could not call remote method.", e);
        }
        return null;
    }
}
