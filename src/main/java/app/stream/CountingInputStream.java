/*
 * Abstract input-stream base that keeps a running byte total. Subclasses add to it through count,
 * which ignores -1, and subtract bytes handed back with pushedBackBytes. getCount narrows the
 * total to int.
 */
package app.stream;

import java.io.InputStream;

public abstract class CountingInputStream extends InputStream
{
    private long bytesRead;
    
    public CountingInputStream() {
        this.bytesRead = 0L;
    }
    
    public void count(final long n) {
        if (n != -1L) {
            this.bytesRead += n;
        }
    }
    
    public void count(final int n) {
        this.count((long)n);
    }
    
    public long getBytesRead() {
        return this.bytesRead;
    }
    
    @Deprecated
    public int getCount() {
        return (int)this.bytesRead;
    }
    
    public void pushedBackBytes(final long n) {
        this.bytesRead -= n;
    }
}
