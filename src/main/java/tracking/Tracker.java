package tracking;

import android.util.SparseArray;

/** Tracker entries by key. */
public final class Tracker {
    public final SparseArray<TrackerEntry> entries = new SparseArray<>();
}
