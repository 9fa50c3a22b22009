package transport;

import android.util.SparseArray;

/** The state of a transport stream extractor: its readers by PID and the programs still to be mapped. */
public final class TsStreamExtractor {
    public final int mode;
    public final SparseArray<Object> readers = new SparseArray<>();
    public int remainingPrograms;

    public TsStreamExtractor(int mode) {
        this.mode = mode;
    }
}
