/*
 * Client side of IAppEventListener: onAppEvent writes the event name and then its data into the
 * parcel from k0() and passes it to w3 with code 1.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.na_2;

public final class AppEventListenerProxy extends na_2 implements AppEventListener {
    public AppEventListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAppEventListener", 0);
    }

    @Override
    public final void onAppEvent(String name, String data) {
        Parcel parcel = k0();
        // AppEventListenerStub reads the two strings back in this same order, so swapping these
        // writes would swap name and data on the receiving side.
        parcel.writeString(name);
        parcel.writeString(data);
        w3(parcel, 1);
    }
}
