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

    /**
     * Handles only code 1 and returns false for any other code. It reads the two strings in the
     * order the proxy writes them. Subclasses must also be ya_2, or the cast below throws
     * ClassCastException.
     */
    @Override
    public final boolean i4(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            return false;
        }
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        pa_2.b(parcel);
        ((ya_2) this).onAppEvent(readString, readString2);
        parcel2.writeNoException();
        return true;
    }
}
