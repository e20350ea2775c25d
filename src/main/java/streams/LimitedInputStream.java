/*
 * InputStream that passes reads through to a wrapped file stream but stops after a byte limit.
 * Once the count is used up it returns -1, even if the file holds more. close does nothing, so the
 * wrapped stream stays open.
 */
package streams;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {

    public final InputStream wrapped;
    public long remaining;

    public LimitedInputStream(FileInputStream input, long limit) {
        this.wrapped = input;
        this.remaining = limit;
    }

    @Override
    public final void close() {

    }

    @Override
    public final int read() throws IOException {
        if (this.remaining > 0) {
            this.remaining--;
            return this.wrapped.read();
        }
        return -1;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {

        if (remaining == 0) {
            return -1;
        } else {
            // The request is clipped to the bytes left, so with 3 left a request for 8 reads at
            // most 3.
            int toRead = (len > remaining) ? (int) remaining : len;
            int read = wrapped.read(b, off, toRead);
            if (read >= 0) {
                remaining -= read;
            }
            return read;
        }
    }



}
