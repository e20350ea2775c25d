/*
 * Declares no methods; it only gives an IInterface a distinct listener type.
 */
package app.ads.client;

import android.os.IInterface;

public interface AdMetadataListener extends IInterface {
}
