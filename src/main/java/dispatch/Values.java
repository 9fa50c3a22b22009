package dispatch;

import java.util.Objects;

public final class Values {
    private Values() {
    }

    /** True when both are null or the first equals the second. */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
