// Stands in for an ASN.1 library's stream over indefinite-length contents, ended by 00 00.
package W9;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class w0_2 extends s0_2 {
    private int first;
    private int second;
    private boolean eofReached;
    /** Whether 00 00 ends the contents; off while a tag and length are read. */
    public boolean f = true;

    public w0_2(InputStream parent, int limit) throws IOException {
        super(parent, limit);
        first = parent.read();
        second = parent.read();
        if (second < 0) {
            throw new EOFException();
        }
        b();
    }

    /** Whether the end-of-contents is reached. */
    public boolean b() {
        if (!eofReached && f && first == 0 && second == 0) {
            eofReached = true;
            setParentEofDetect(true);
        }
        return eofReached;
    }

    @Override
    public int read() throws IOException {
        if (b()) {
            return -1;
        }
        int next = parent.read();
        if (next < 0) {
            throw new EOFException();
        }
        int value = first;
        first = second;
        second = next;
        return value;
    }
}
