/*
 * FileFilter that accepts regular files only and rejects directories and other entries.
 */
package app.download;

import java.io.File;
import java.io.FileFilter;

public final class FileOnlyFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return file.isFile();
    }
}
