/*
 * Accepts, as a FileFilter, only files equal by File.equals to the one given at construction.
 */
package files;

import java.io.File;
import java.io.FileFilter;

public final class FileEqualsFilter implements FileFilter {

    public final File target;

    public FileEqualsFilter(File file) {
        this.target = file;
    }

    @Override
    public final boolean accept(File file) {
        return file.equals(this.target);
    }
}
