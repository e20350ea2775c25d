package app.storage;

import android.app.Application;

import java.io.File;

import app.keys.KeyHasher;
import app.keys.StringKeyHasher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Computes where the cached bloom-filter store should live.
 */
public final class ObjectStoreLocator {
    private static final String SETTING_AD_BLOCK_FILTER = "AdBlockingBloomFilter";

    public final Application application;
    public final KeyHasher keyHasher;

    public ObjectStoreLocator(Application application, StringKeyHasher keyHasher) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
        this.keyHasher = keyHasher;
    }

    /** {@code cacheDir/object-store-<hash("AdBlockingBloomFilter")>}. */
    public final File getStoreFile() {
        // The name depends only on the hash of a fixed key, so every instance resolves to the same
        // file under the cache directory.
        return new File(application.getCacheDir(), "object-store-" + keyHasher.hashKey(SETTING_AD_BLOCK_FILTER));
    }
}
