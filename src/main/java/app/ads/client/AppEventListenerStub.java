/*
 * Receiving side of IAppEventListener: i4 accepts only transaction code 1, reads the event name
 * and then its data from the parcel, and forwards both to onAppEvent before writing an empty
 * success reply.
 */
package app.ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.oa_2;
import com.google.android.gms.internal.ads.pa_2;
import com.google.android.gms.internal.ads.ya_2;

public abstract class AppEventListenerStub extends oa_2 implements AppEventListener {
    public static final int DEFAULT_FLAGS = 0;

    public AppEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
    }

    @Override
    public final boolean i4(int code, Parcel data, Parcel reply) {
        // Any other code returns false without reading data or writing a reply.
        if (code != 1) {
            return false;
        }
        String name = data.readString();
        String eventData = data.readString();
        pa_2.b(data);
        ((ya_2) this).onAppEvent(name, eventData);
        reply.writeNoException();
        return true;
    }
}
