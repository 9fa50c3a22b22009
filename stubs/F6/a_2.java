// Stands in for minified Kotlin runtime checks: equality and null checks.
package F6;

public final class a_2 {
    private a_2() {
    }

    public static boolean k(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Throws NullPointerException when value is null. */
    public static void s(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
