/*
 * Exposes the platform name-separator character from File as a constant.
 */
package files;

import java.io.File;

public abstract class FileSeparators {

    public static final char separatorChar = File.separatorChar;

    static {
        Character.toString('.');
    }
}
