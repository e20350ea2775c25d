/*
 * Computes KeyHasher hashes through StringHashing, with kind choosing the input. Kind 0 hashes the
 * key field of a DownloadRequest, and any other kind hashes the item itself as a String.
 */
package app.keys;

import java.io.Serializable;

import app.requests.DownloadRequest;
import app.util.StringHashing;
import kotlin.jvm.internal.Intrinsics;

public final class StringKeyHasher implements KeyHasher, Serializable {

    public final int kind;

    public StringKeyHasher(int kind) {
        this.kind = kind;
    }

    @Override
    public final int hashKey(Object item) {
        // The item's type must match kind, otherwise the cast throws ClassCastException, and a
        // null key fails the not-null check.
        switch (kind) {
            case 0: {
                String key = ((DownloadRequest) item).key;
                Intrinsics.checkNotNullParameter(key, "item");
                return StringHashing.hash(key);
            }
            default: {
                String key = (String) item;
                Intrinsics.checkNotNullParameter(key, "item");
                return StringHashing.hash(key);
            }
        }
    }
}
