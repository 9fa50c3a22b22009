/*
 * A single-method callback that is handed a File.
 */
package fileio;

import java.io.File;

public interface FileCallback {
    void onFileReady(File file);
}
