// Stands in for an ASN.1 library's stream over definite-length contents.
package W9;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class u0_2 extends s0_2 {
    private final int originalLength;
    private int remaining;

    public u0_2(InputStream parent, int length, int limit) {
        super(parent, limit);
        if (length < 0) {
            throw new IllegalArgumentException("negative lengths not allowed");
        }
        if (length == 0) {
            setParentEofDetect(true);
        }
        originalLength = length;
        remaining = length;
    }

    @Override
    public int read() throws IOException {
        if (remaining == 0) {
            return -1;
        }
        int next = parent.read();
        if (next < 0) {
            throw new EOFException("DEF length " + originalLength + " object truncated by " + remaining);
        }
        if (--remaining == 0) {
            setParentEofDetect(true);
        }
        return next;
    }

    /** The rest of the contents. */
    public byte[] b() throws IOException {
        // Unlike the library, which returns an empty array at once when nothing remains, this
        // check runs first, so zero remaining with a zero limit throws.
        if (remaining >= b) {
            throw new IOException("corrupted stream - out of bounds length found: " + remaining + " >= " + b);
        }
        byte[] bytes = new byte[remaining];
        int read = parent.readNBytes(bytes, 0, remaining);
        if (read != remaining) {
            throw new EOFException("DEF length " + originalLength + " object truncated by " + (remaining - read));
        }
        remaining = 0;
        setParentEofDetect(true);
        return bytes;
    }
}
