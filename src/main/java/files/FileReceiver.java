package files;

import java.io.File;

/** Receives a file; onReady, when set, runs once the file and its origin are in place. */
public final class FileReceiver {
    public FileSource origin;
    public File file;
    public Runnable onReady;
}
