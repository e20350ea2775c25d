/*
 * Fills the ad filter's bloom filter without holding up the caller. The constructor runs load on
 * an RxJava io thread and stores a successful result in filterHolder.bloomFilter; a failure is
 * only logged and leaves that field as it was. load reads the cached filter file first, and writes
 * a freshly built filter back so a later load can read it from there.
 */
package adblock;

import android.app.Application;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.adblock.AdBlockFilter;
import app.keys.StringKeyHasher;
import app.storage.ObjectStoreLocator;
import bloom.BloomFilter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import logging.Logger;
import videodownloader.downloadvideo.azdownloader.R;

/**
 * Loads the bloom filter of the ad hosts for the filter holder, off the main thread: from its cache
 * file (ObjectStoreLocator) when there is one, else built from res/raw/hosts and cached.
 */
public final class BloomFilterAdBlocker {
    public final AdBlockFilter filterHolder;
    public final Logger logger;

    public BloomFilterAdBlocker(Application application, AdBlockFilter filterHolder, Logger logger) {
        this.filterHolder = filterHolder;
        this.logger = logger;
        // The result is assigned on the io thread; AdBlockFilter's volatile field makes it visible
        // to the threads that check requests.
        Single.fromCallable(() -> load(application)).subscribeOn(Schedulers.io()).subscribe(filter -> {
            filterHolder.bloomFilter = filter;
            logger.log("BloomFilterAdBlocker", "Finished loading bloom filter");
        }, error -> logger.log("BloomFilterAdBlocker", "Bloom filter not loaded: " + error));
    }

    @SuppressWarnings("unchecked")
    public static BloomFilter<String> load(Application application) throws Exception {
        // The cache file location comes from ObjectStoreLocator with the same kind of hasher used
        // to build the filter below.
        File store = new ObjectStoreLocator(application, new StringKeyHasher(1)).getStoreFile();
        if (store.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(store))) {
                return (BloomFilter<String>) in.readObject();
            } catch (Exception unreadable) {
                // Any read or cast failure deletes the cache and falls through to a rebuild from
                // the raw hosts list.
                store.delete();
            }
        }
        List<String> hosts = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                application.getResources().openRawResource(R.raw.hosts), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                // Blank lines and lines starting with # are skipped; any other line is taken whole
                // after trimming, e.g. "  a.b " becomes "a.b".
                if (!line.isEmpty() && !line.startsWith("#")) {
                    hosts.add(line);
                }
            }
        }
        // Sized by the number of hosts read; an empty hosts file gives a size of zero.
        BloomFilter<String> filter = new BloomFilter<>(new StringKeyHasher(1), hosts.size());
        for (String host : hosts) {
            filter.put(host);
        }
        // A write failure throws out of load, so the error callback logs it and the filter built
        // here is not used.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(store))) {
            out.writeObject(filter);
        }
        return filter;
    }
}
