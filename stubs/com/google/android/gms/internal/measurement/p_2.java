// Stands in for the measurement library's script string.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class p_2 implements n_2 {
    private final String value;

    public p_2(String value) {
        this.value = value;
    }

    @Override
    public boolean a() {
        return !value.isEmpty();
    }

    // Blank text is 0, a decimal or Infinity literal is its number, anything else NaN.
    @Override
    public Double f() {
        String trimmed = value.trim();
        if (trimmed.isEmpty()) {
            return 0.0;
        }
        if (trimmed.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?|[+-]?Infinity")) {
            return Double.parseDouble(trimmed);
        }
        return Double.NaN;
    }

    @Override
    public String i() {
        return value;
    }

    // A for-in loop over a string visits its character indexes.
    @Override
    public Iterator<n_2> e() {
        List<n_2> indexes = new ArrayList<>();
        for (int index = 0; index < value.length(); index++) {
            indexes.add(new p_2(String.valueOf(index)));
        }
        return indexes.iterator();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof p_2 && ((p_2) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
