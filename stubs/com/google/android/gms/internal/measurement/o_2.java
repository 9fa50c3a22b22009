// Stands in for the measurement library's script function; the name is null for an unnamed one.
package com.google.android.gms.internal.measurement;

public abstract class o_2 implements n_2, j_2 {
    public final String a;

    protected o_2(String name) {
        this.a = name;
    }

    @Override
    public String i() {
        return "function " + (a == null ? "" : a) + "()";
    }
}
