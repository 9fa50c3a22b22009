package checks;

public final class Params {
    private Params() {
    }

    /** Fails with NullPointerException naming the parameter when the value is null. */
    public static void notNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
