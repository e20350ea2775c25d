/*
 * Subclass of o2.h_2 that passes the fixed value 10 to its constructor.
 */
package app.download;

public final class BoundedCache extends o2.h_2 {
    public BoundedCache() {
        super(10);
    }
}
