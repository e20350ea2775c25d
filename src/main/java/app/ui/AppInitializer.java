/*
 * Coroutine body that starts the ads singleton for the app once, and registers an AdInitListener
 * to be told when it finishes. invoke builds a fresh instance through create and runs
 * invokeSuspend straight through, because the body never suspends. invokeSuspend first takes the
 * lock on ads.a to decide whether this call is the one that starts initialization. Only that call
 * goes on: under the lock on ads.d it configures the singleton and then picks the thread that
 * finishes the work.
 */
package app.ui;

import android.os.RemoteException;

import app.ads.AdInitListener;

import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.internal.ads.bf_2;
import com.google.android.gms.internal.ads.dg_2;
import com.google.android.gms.internal.ads.hl;

import app.ads.client.a1_2;
import app.ads.client.d2_2;
import app.ads.client.e2_2;
import app.ads.client.f2_2;

import java.util.ArrayList;

import videodownloader.downloadvideo.azdownloader.BrowserApp;

public final class AppInitializer extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final BrowserApp app;

    public AppInitializer(BrowserApp browserApp, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.app = browserApp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance and continuation; the Unit that invokeSuspend returns is
        // dropped, and Unit is returned here.
        AppInitializer appInitializer = (AppInitializer) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
        appInitializer.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new AppInitializer(this.app, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it resumed with is a failed Result; here obj is Unit, so the check
        // passes.
        kotlin.ResultKt.throwOnFailure(obj);
        BrowserApp browserApp = this.app;
        AdInitListener listener = new AdInitListener();
        f2_2 ads = f2_2.d();
        // Queue the listener; only the first caller goes on to start initialization
        synchronized (ads.a) {
            // The call that goes on to initialize sets ads.b below, so any later call only adds
            // its listener to ads.e and returns.
            if (ads.b) {
                ((ArrayList) ads.e).add(listener);
                return kotlin.Unit.INSTANCE;
            }
            // With ads.c set, ads.c() is called instead and this listener is never added to ads.e.
            if (ads.c) {
                ads.c();
                return kotlin.Unit.INSTANCE;
            }
            ads.b = true;
            ((ArrayList) ads.e).add(listener);
        }
        if (browserApp == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        synchronized (ads.d) {
            try {
                // A RemoteException from any of these calls skips the rest of them and is caught
                // by the outer handler; the thread choice below still runs afterwards.
                ads.b(browserApp);
                ((a1_2) ads.f).d4(new e2_2(ads));
                ((a1_2) ads.f).Z2(new hl());
                y9.o_2 config = (y9.o_2) ads.h;
                // With both a and b at -1 the request configuration is not sent; if either differs
                // from -1 it is wrapped in zzff and passed to K1.
                if (config.a != -1 || config.b != -1) {
                    try {
                        ((a1_2) ads.f).K1(new zzff(config));
                    } catch (RemoteException e) {
                        com.bumptech.glide.c_2.q1("Unable to set request configuration parcel.", e);
                    }
                }
            } catch (RemoteException e) {
                com.bumptech.glide.c_2.u1(5);
            }
            bf_2.a(browserApp);
            // Three paths, all still inside the ads.d lock. If dg_2.a and the bf_2.ha flag are
            // both true, d2_2 mode 0 runs on executor a. Failing that, if dg_2.b and the same flag
            // are true, mode 1 runs on executor b. Otherwise ads.f runs on this calling thread.
            if ((Boolean) dg_2.a.l() && (Boolean) ea.q_2.d.c.a(bf_2.ha)) {
                com.bumptech.glide.c_2.m1("Initializing on bg thread");
                ha.a_2.a.execute(new d2_2(ads, browserApp, 0));
            } else if ((Boolean) dg_2.b.l() && (Boolean) ea.q_2.d.c.a(bf_2.ha)) {
                ha.a_2.b.execute(new d2_2(ads, browserApp, 1));
            } else {
                com.bumptech.glide.c_2.m1("Initializing on calling thread");
                ads.f(browserApp);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
