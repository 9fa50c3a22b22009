// Stands in for the measurement library's editable event handed to hooks: its properties are the current event's parameters.
package com.google.android.gms.internal.measurement;

import tracking.EventEnvelope;

public final class F3_2 implements i_2 {
    private final EventEnvelope envelope;

    public F3_2(EventEnvelope envelope) {
        this.envelope = envelope;
    }

    // The envelope's event is read on every access, so a restored event is the one edited next.
    @Override
    public n_2 g(String key) {
        n_2 value = ((c_2) envelope.event).parameters.get(key);
        return value == null ? n_2.i8 : value;
    }

    @Override
    public void d(String key, n_2 value) {
        ((c_2) envelope.event).parameters.put(key, value);
    }
}
