// Stands in for the measurement library's script array; unset slots read as undefined.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class e_2 implements i_2 {
    private final List<n_2> elements = new ArrayList<>();

    public e_2() {
    }

    public e_2(List<n_2> elements) {
        this.elements.addAll(elements);
    }

    // The element at index, or undefined.
    public n_2 k(int index) {
        n_2 element = index >= 0 && index < elements.size() ? elements.get(index) : null;
        return element == null ? n_2.i8 : element;
    }

    // Stores at index, growing the array with unset slots.
    public void s(int index, n_2 value) {
        while (elements.size() <= index) {
            elements.add(null);
        }
        elements.set(index, value);
    }

    public int n() {
        return elements.size();
    }

    public List<n_2> v() {
        List<n_2> values = new ArrayList<>();
        for (int index = 0; index < elements.size(); index++) {
            values.add(k(index));
        }
        return values;
    }

    @Override
    public n_2 g(String key) {
        if ("length".equals(key)) {
            return new g_2((double) elements.size());
        }
        int index = indexOf(key);
        return index < 0 ? n_2.i8 : k(index);
    }

    // Only index keys are stored; an array keeps no other properties.
    @Override
    public void d(String key, n_2 value) {
        int index = indexOf(key);
        if (index >= 0) {
            s(index, value);
        }
    }

    private static int indexOf(String key) {
        return key.matches("\\d{1,9}") ? Integer.parseInt(key) : -1;
    }

    @Override
    public Double f() {
        return new p_2(i()).f();
    }

    // Elements joined with commas; undefined and null print empty.
    @Override
    public String i() {
        List<String> parts = new ArrayList<>();
        for (n_2 element : v()) {
            parts.add(element instanceof t_2 || element instanceof NullValue ? "" : element.i());
        }
        return String.join(",", parts);
    }

    // A for-in loop over an array visits its indexes.
    @Override
    public Iterator<n_2> e() {
        List<n_2> indexes = new ArrayList<>();
        for (int index = 0; index < elements.size(); index++) {
            indexes.add(new p_2(String.valueOf(index)));
        }
        return indexes.iterator();
    }
}
