// Stands in for the measurement library's script object: a value with named properties.
package com.google.android.gms.internal.measurement;

import java.util.List;

import messaging.Scope;

public interface i_2 extends n_2 {
    // Reads a property; undefined when absent.
    n_2 g(String key);

    // Writes a property.
    void d(String key, n_2 value);

    @Override
    default String i() {
        return "[object Object]";
    }

    // A function held in a property is called with the arguments.
    @Override
    default n_2 j(String name, Scope scope, List<n_2> arguments) {
        n_2 property = g(name);
        if (!(property instanceof j_2)) {
            throw new IllegalArgumentException(String.format("%s is not a function", name));
        }
        return ((j_2) property).b(scope, arguments);
    }
}
