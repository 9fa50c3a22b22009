// Stands in for the measurement library's event record: the event's parameters.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class c_2 implements Cloneable {
    public final Map<String, n_2> parameters;

    public c_2(Map<String, n_2> parameters) {
        this.parameters = new HashMap<>(parameters);
    }

    // A copy whose parameters change independently of this event's.
    @Override
    public c_2 clone() {
        return new c_2(parameters);
    }
}
