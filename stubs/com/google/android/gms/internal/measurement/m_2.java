// Stands in for the measurement library's plain script object (keys in insertion order).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class m_2 implements i_2 {
    private final Map<String, n_2> properties = new LinkedHashMap<>();

    @Override
    public n_2 g(String key) {
        n_2 value = properties.get(key);
        return value == null ? n_2.i8 : value;
    }

    @Override
    public void d(String key, n_2 value) {
        properties.put(key, value);
    }

    // A for-in loop over an object visits its keys.
    @Override
    public Iterator<n_2> e() {
        List<n_2> keys = new ArrayList<>();
        for (String key : properties.keySet()) {
            keys.add(new p_2(key));
        }
        return keys.iterator();
    }
}
