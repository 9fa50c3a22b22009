// Stands in for the toolkit's minified failure helper: reports an unexpected value.
package O;

public final class r0_2 {
    private r0_2() {
    }

    /** Always throws IllegalStateException naming the value. */
    public static void y(Object value) {
        throw new IllegalStateException("Unexpected value: " + value);
    }
}
