// Stands in for the measurement library's callable script value.
package com.google.android.gms.internal.measurement;

import java.util.List;

import messaging.Scope;

public interface j_2 {
    // Calls with the argument nodes, evaluated in the caller's scope.
    n_2 b(Scope scope, List<n_2> arguments);
}
