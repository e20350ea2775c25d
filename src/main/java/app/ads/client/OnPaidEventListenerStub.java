/*
 * Receiving side of IOnPaidEventListener. asInterface turns an IBinder into an
 * OnPaidEventListener. i4 answers code 2 with "enabled", and for code 1 it consumes the event
 * parcel. Its own isPaidEventEnabled returns true and onPaidEvent does nothing.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.internal.ads.oa_2;
import com.google.android.gms.internal.ads.pa_2;

public final class OnPaidEventListenerStub extends oa_2 implements OnPaidEventListener {
    public OnPaidEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    /**
     * Returns null for a null binder. A same-process object that already implements the interface
     * is returned as it is; any other binder is wrapped in OnPaidEventListenerProxy, so its calls
     * go out as transactions.
     */
    public static OnPaidEventListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
        return queryLocalInterface instanceof OnPaidEventListener ? (OnPaidEventListener) queryLocalInterface : new OnPaidEventListenerProxy(iBinder);
    }

    @Override
    public final boolean i4(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            // Code 1 consumes the zzs event with pa_2.a and pa_2.b and sends back a reply with no
            // payload.
            pa_2.a(data, zzs.CREATOR);
            pa_2.b(data);
            reply.writeNoException();
        } else if (code != 2) {
            return false;
        } else {
            reply.writeNoException();
            ClassLoader classLoader = pa_2.a;
            // OnPaidEventListenerProxy reads this 1 as enabled, since it treats any nonzero int as
            // true.
            reply.writeInt(1);
        }
        return true;
    }

    @Override
    public final boolean isPaidEventEnabled() {
        return true;
    }

    @Override
    public final void onPaidEvent(zzs event) {
    }
}
