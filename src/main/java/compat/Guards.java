package compat;

import java.util.Objects;

public final class Guards {
    private Guards() {
    }

    /** Fails with NullPointerException when the value is null. */
    public static void verify(Object value) {
        Objects.requireNonNull(value);
    }
}
