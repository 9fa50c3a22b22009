// Stands in for the toolkit's minified transform origin: two fractions packed in a long.
package h0;

public class c0_2 {
    /** The centre: 0.5 of the width in the high 32 bits, 0.5 of the height in the low 32 bits. */
    public static final long b = ((long) Float.floatToRawIntBits(0.5f) << 32) | (Float.floatToRawIntBits(0.5f) & 0xFFFFFFFFL);

    public final long a;

    public c0_2(long packedFractions) {
        this.a = packedFractions;
    }
}
