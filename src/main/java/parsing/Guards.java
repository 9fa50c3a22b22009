package parsing;

/** Checks on values that must be present. */
public final class Guards {
    private Guards() {
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
