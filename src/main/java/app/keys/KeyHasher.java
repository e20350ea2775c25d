package app.keys;

/** The hash of an item that the bloom filter keys its bits by. */
public interface KeyHasher {
    int hashKey(Object item);
}
