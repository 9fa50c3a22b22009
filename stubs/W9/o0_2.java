// Stands in for an ASN.1 library's parser of a primitive (DL) bit string.
package W9;

import java.io.IOException;

public final class o0_2 implements v0_2 {
    private final u0_2 contents;

    public o0_2(u0_2 contents) {
        this.contents = contents;
    }

    /** The first contents byte counts the unused bits of the last byte, 0 to 7. */
    @Override
    public g_2 i() throws IOException {
        byte[] bytes = contents.b();
        if (bytes.length < 1) {
            throw new IllegalArgumentException("truncated BIT STRING detected");
        }
        int padBits = bytes[0] & 0xFF;
        if (padBits > 0 && (padBits > 7 || bytes.length < 2)) {
            throw new IllegalArgumentException("invalid pad bits detected");
        }
        return new c0_2(3, bytes);
    }
}
