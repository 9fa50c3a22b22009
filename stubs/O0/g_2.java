// Stands in for the toolkit's minified integer offset arithmetic.
package O0;

public final class g_2 {
    private g_2() {
    }

    /** Adds two packed integer offsets component by component. */
    public static long c(long first, long second) {
        return o6.a0_2.a((int) (first >> 32) + (int) (second >> 32), (int) first + (int) second);
    }
}
