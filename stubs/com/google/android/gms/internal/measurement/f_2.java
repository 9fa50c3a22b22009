// Stands in for the measurement library's script boolean.
package com.google.android.gms.internal.measurement;

public final class f_2 implements n_2 {
    private final boolean value;

    public f_2(Boolean value) {
        // Null throws here on unboxing; the library takes it as false.
        this.value = value;
    }

    @Override
    public boolean a() {
        return value;
    }

    @Override
    public Double f() {
        return value ? 1.0 : 0.0;
    }

    @Override
    public String i() {
        return String.valueOf(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && ((f_2) other).value == value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(value);
    }
}
