// Stands in for the measurement library's script value undefined.
package com.google.android.gms.internal.measurement;

public final class t_2 implements n_2 {
    @Override
    public boolean a() {
        return false;
    }

    @Override
    public String i() {
        return "undefined";
    }
}
