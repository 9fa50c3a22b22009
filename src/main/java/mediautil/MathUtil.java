package mediautil;

public final class MathUtil {
    private MathUtil() {
    }

    /** Divides and rounds up, for a non-negative numerator and a positive denominator. */
    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
