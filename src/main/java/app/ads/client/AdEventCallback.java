/*
 * Declares no methods; it only gives an IInterface a distinct callback type.
 */
package app.ads.client;

import android.os.IInterface;

public interface AdEventCallback extends IInterface {
}
