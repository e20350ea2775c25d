/*
 * Client side of IOnPaidEventListener: isPaidEventEnabled sends code 2 through T2 and reads a
 * boolean from the reply. onPaidEvent writes the event with pa_2.c and sends code 1 through w3.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.internal.ads.na_2;
import com.google.android.gms.internal.ads.pa_2;

public final class OnPaidEventListenerProxy extends na_2 implements OnPaidEventListener {
    public OnPaidEventListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener", 0);
    }

    @Override
    public final boolean isPaidEventEnabled() {
        Parcel reply = T2(k0(), 2);
        ClassLoader classLoader = pa_2.a;
        // Any nonzero int counts as true; OnPaidEventListenerStub writes 1 here.
        boolean enabled = reply.readInt() != 0;
        // The reply parcel is recycled once the int has been read, so it must not be touched
        // afterwards.
        reply.recycle();
        return enabled;
    }

    @Override
    public final void onPaidEvent(zzs event) {
        Parcel data = k0();
        pa_2.c(data, event);
        w3(data, 1);
    }
}
