// Stands in for the measurement library's script value: truthiness, number, string and the shared constants.
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import messaging.Scope;

public interface n_2 {
    n_2 i8 = new t_2();
    n_2 j8 = new NullValue();
    n_2 k8 = new h_2("continue", i8);
    n_2 l8 = new h_2("break", i8);
    n_2 m8 = new h_2("return", i8);
    n_2 n8 = new f_2(Boolean.TRUE);
    n_2 o8 = new f_2(Boolean.FALSE);

    // Whether the value counts as true in a condition.
    default boolean a() {
        return true;
    }

    // The value as a number.
    default Double f() {
        return Double.NaN;
    }

    // The value as a string.
    String i();

    // The keys a for-in loop visits.
    default Iterator<n_2> e() {
        return Collections.emptyIterator();
    }

    // Calls the named function of this value.
    default n_2 j(String name, Scope scope, List<n_2> arguments) {
        throw new IllegalArgumentException(String.format("%s has no function %s", i(), name));
    }
}
