// Stands in for the measurement library's control value: break, continue or return with its value.
package com.google.android.gms.internal.measurement;

public final class h_2 implements n_2 {
    public final String b;
    public final n_2 c;

    public h_2(String kind, n_2 value) {
        this.b = kind;
        this.c = value;
    }

    @Override
    public String i() {
        return b;
    }
}
