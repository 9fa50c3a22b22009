// Stands in for the measurement library's loop-variable binding: plain (2), const (0) or let (1).
package com.google.android.gms.internal.measurement;

import messaging.Scope;

public final class A_2 {
    private final Scope scope;
    private final String variable;
    private final int mode;

    public A_2(Scope scope, String variable, int mode) {
        this.scope = scope;
        this.variable = variable;
        this.mode = mode;
    }

    // Binds the value for one pass and gives the scope the body runs in: a plain variable is
    // assigned in the loop's scope, a const or let one is declared in a fresh child scope.
    public Scope a(n_2 value) {
        if (mode == 2) {
            scope.assign(variable, value);
            return scope;
        }
        Scope passScope = scope.newChild();
        passScope.declare(variable, value);
        if (mode == 0) {
            passScope.constants.put(variable, Boolean.TRUE);
        }
        return passScope;
    }
}
