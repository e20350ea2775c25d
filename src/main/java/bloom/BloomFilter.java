package bloom;

import java.io.Serializable;
import java.util.BitSet;

import app.keys.KeyHasher;

/**
 * A bloom filter: mightContain is true for every item put, and false for most others. Its bits
 * are picked by double hashing from the one hash that the KeyHasher gives.
 */
public final class BloomFilter<T> implements Serializable {
    private static final int HASH_COUNT = 7;

    private final KeyHasher hasher;
    private final BitSet bits;
    private final int size;

    /** About ten bits an item, which keeps false positives near one in a hundred. */
    public BloomFilter(KeyHasher hasher, int expectedItems) {
        this.hasher = hasher;
        this.size = Math.max(64, expectedItems * 10);
        this.bits = new BitSet(size);
    }

    private int bit(int hash, int i) {
        int second = Integer.rotateLeft(hash, 16) * 0x9e3779b9 | 1;
        return Math.floorMod(hash + i * second, size);
    }

    public void put(T item) {
        int hash = hasher.hashKey(item);
        for (int i = 0; i < HASH_COUNT; i++) {
            bits.set(bit(hash, i));
        }
    }

    public boolean mightContain(T item) {
        int hash = hasher.hashKey(item);
        for (int i = 0; i < HASH_COUNT; i++) {
            if (!bits.get(bit(hash, i))) {
                return false;
            }
        }
        return true;
    }
}
