// Stands in for a minified Kotlin runtime helper: failing a state check.
package kotlin.jvm.internal;

public final class j_2 {
    private j_2() {
    }

    /** Always throws IllegalStateException with the message. */
    public static void t(String message) {
        throw new IllegalStateException(message);
    }
}
