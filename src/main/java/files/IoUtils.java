/*
 * Two stream helpers: closeQuietly closes a Closeable, skipping null and swallowing any
 * IOException; copyStream moves bytes from an input stream to a file stream in 4096-byte chunks
 * until end of input.
 */
package files;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

public abstract class IoUtils {

    public static final int ZERO = 0;

    static {
        char separatorChar = File.separatorChar;
        org.apache.commons.io.output.StringBuilderWriter output = new org.apache.commons.io.output.StringBuilderWriter(0);
        PrintWriter printWriter = new PrintWriter(output);
        printWriter.println();
        output.toString();
        printWriter.close();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Neither stream is closed here, so the caller still owns both.
     */
    public static void copyStream(InputStream input, FileOutputStream fileOutputStream) throws IOException {
        byte[] buffer = new byte[4096];
        
        int readLength;
        while (true) {
            // read gives -1 at end of input; otherwise only the count of freshly read leading
            // bytes is written.
            if (-1 == (readLength = input.read(buffer))) {
                break;
            }
            fileOutputStream.write(buffer, 0, readLength);
        }
    }
}
