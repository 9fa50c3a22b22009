// Stands in for an ASN.1 library's input stream over part of its parent, within a length limit.
package W9;

import java.io.InputStream;

public abstract class s0_2 extends InputStream {
    public final InputStream parent;
    /** The length limit. */
    public final int b;

    protected s0_2(InputStream parent, int limit) {
        this.parent = parent;
        b = limit;
    }

    /** Turns the end-of-contents check of an indefinite-length parent on or off. */
    protected void setParentEofDetect(boolean on) {
        if (parent instanceof w0_2) {
            ((w0_2) parent).f = on;
            ((w0_2) parent).b();
        }
    }
}
