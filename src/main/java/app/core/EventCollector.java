package app.core;

import android.util.SparseArray;

/** The time of the latest occurrence of each event, by event flag. */
public final class EventCollector {
    public final SparseArray<Object> eventTimes = new SparseArray<>();
}
