// Stands in for the measurement library's script checks and conversions.
package com.google.android.gms.internal.measurement;

import java.math.BigDecimal;
import java.util.List;

public final class d2_2 {
    private d2_2() {
    }

    public static <T> T k(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static E_2 g(String name) {
        return E_2.valueOf(name);
    }

    // Exactly count arguments.
    public static void l(E_2 command, int count, List<?> arguments) {
        m(command.name(), count, arguments);
    }

    public static void m(String name, int count, List<?> arguments) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(
                    String.format("%s operation requires %s parameters found %s", name, count, arguments.size()));
        }
    }

    // At least count arguments.
    public static void q(E_2 command, int count, List<?> arguments) {
        if (arguments.size() < count) {
            throw new IllegalArgumentException(String.format("%s operation requires at least %s parameters found %s",
                    command.name(), count, arguments.size()));
        }
    }

    // A number as a 32-bit integer: truncated, wrapped modulo 2^32; NaN and infinities give 0.
    public static int p(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return 0;
        }
        return new BigDecimal(value).toBigInteger().intValue();
    }

    // Strict equality: same type and value; objects only when the same instance.
    public static boolean o(n_2 left, n_2 right) {
        if (left.getClass() != right.getClass()) {
            return false;
        }
        if (left instanceof g_2) {
            return left.f().doubleValue() == right.f().doubleValue();
        }
        if (left instanceof p_2 || left instanceof f_2) {
            return left.equals(right);
        }
        return left == right || left instanceof t_2 || left instanceof NullValue;
    }

    // Whether the key is a whole, non-negative number usable as an index.
    public static boolean s(n_2 key) {
        if (!(key instanceof g_2)) {
            return false;
        }
        double value = key.f();
        return value >= 0 && value == Math.floor(value) && !Double.isInfinite(value);
    }
}
