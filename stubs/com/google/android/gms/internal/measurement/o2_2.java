// Stands in for a minified event set: the reported event flags, each paired with its event time.
package com.google.android.gms.internal.measurement;

import android.util.SparseArray;

public final class o2_2 {
    public final SparseArray<Object> eventTimes;

    public o2_2(media.Flags flags, SparseArray<Object> times) {
        eventTimes = new SparseArray<>(flags.bits.size());
        for (int i = 0; i < flags.bits.size(); i++) {
            int event = flags.get(i);
            eventTimes.append(event, times.get(event));
        }
    }
}
