// Stands in for a crash reporter's middle-out stack trace trimmer.
package k5;

public final class x_2 implements t6.a_2 {
    private final int trimmedSize;

    /** kind and variant pick one of the library class's roles; only middle-out trimming is used. */
    public x_2(int trimmedSize, int kind, int variant) {
        this.trimmedSize = trimmedSize;
    }

    /** Keeps the first half and the last half of the allowed frames. */
    @Override
    public StackTraceElement[] c(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= trimmedSize) {
            return stackTrace;
        }
        int backHalf = trimmedSize / 2;
        int frontHalf = trimmedSize - backHalf;
        StackTraceElement[] trimmed = new StackTraceElement[trimmedSize];
        System.arraycopy(stackTrace, 0, trimmed, 0, frontHalf);
        System.arraycopy(stackTrace, stackTrace.length - backHalf, trimmed, frontHalf, backHalf);
        return trimmed;
    }
}
