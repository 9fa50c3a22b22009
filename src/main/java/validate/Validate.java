/*
 * Null check that hands back its argument unchanged, so a call can wrap a value inline.
 */
package validate;

/** Argument checks. */
public final class Validate {
    private Validate() {
    }

    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
