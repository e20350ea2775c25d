/*
 * Binder-facing listener that reports whether paid events are enabled and receives zzs events.
 */
package app.ads.client;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzs;

public interface OnPaidEventListener extends IInterface {
    boolean isPaidEventEnabled();

    void onPaidEvent(zzs event);
}
