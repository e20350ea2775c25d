/*
 * Hands an IBinder and the IAdMetadataListener descriptor to its superclass; with no interface
 * methods, it issues no calls.
 */
package app.ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.na_2;

public final class AdMetadataListenerProxy extends na_2 implements AdMetadataListener {
    public AdMetadataListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdMetadataListener", 0);
    }
}
