// Stands in for the measurement library's script number (a double).
package com.google.android.gms.internal.measurement;

import java.math.BigDecimal;

public final class g_2 implements n_2 {
    private final double value;

    public g_2(Double value) {
        this.value = value;
    }

    @Override
    public boolean a() {
        return value != 0 && !Double.isNaN(value);
    }

    @Override
    public Double f() {
        return value;
    }

    // Numbers print in plain decimal form with no trailing zeros, as a script prints them.
    @Override
    public String i() {
        if (Double.isNaN(value)) {
            return "NaN";
        }
        if (Double.isInfinite(value)) {
            return value > 0 ? "Infinity" : "-Infinity";
        }
        if (value == Math.rint(value)) {
            return new BigDecimal(value).toBigInteger().toString();
        }
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && Double.valueOf(((g_2) other).value).equals(value);
    }

    @Override
    public int hashCode() {
        return Double.hashCode(value);
    }
}
