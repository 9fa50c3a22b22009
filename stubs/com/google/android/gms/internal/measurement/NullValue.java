// Stands in for the measurement library's script value null.
package com.google.android.gms.internal.measurement;

public final class NullValue implements n_2 {
    @Override
    public boolean a() {
        return false;
    }

    @Override
    public Double f() {
        return 0.0;
    }

    @Override
    public String i() {
        return "null";
    }
}
