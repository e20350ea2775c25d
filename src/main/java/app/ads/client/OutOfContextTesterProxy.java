/*
 * Client side of IOutOfContextTester: testOutOfContext writes the string, then both object
 * wrappers in argument order, into the parcel from k0() and sends it to w3 with code 1. The
 * receiving side must read the fields in this same order.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.na_2;
import com.google.android.gms.internal.ads.pa_2;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class OutOfContextTesterProxy extends na_2 implements OutOfContextTester {
    public OutOfContextTesterProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOutOfContextTester", 0);
    }

    @Override
    public final void testOutOfContext(String str, IObjectWrapper objectWrapper, IObjectWrapper objectWrapper2) {
        Parcel data = k0();
        data.writeString(str);
        pa_2.e(data, objectWrapper);
        pa_2.e(data, objectWrapper2);
        w3(data, 1);
    }
}
