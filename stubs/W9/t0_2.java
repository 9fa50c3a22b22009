// Stands in for an ASN.1 library's parser of a definite-length (DL) tagged object.
package W9;

import java.io.IOException;

import app.stream.MultiProtocolHandler;

public final class t0_2 implements v0_2 {
    private final int tagClass;
    private final int tagNumber;
    private final boolean constructed;
    private final MultiProtocolHandler parser;

    public t0_2(int tagClass, int tagNumber, boolean constructed, MultiProtocolHandler parser) {
        this.tagClass = tagClass;
        this.tagNumber = tagNumber;
        this.constructed = constructed;
        this.parser = parser;
    }

    /** Constructed contents become a tagged object of its elements; primitive contents an implicit octet string. */
    @Override
    public g_2 i() throws IOException {
        if (constructed) {
            return C_2.B(tagClass, tagNumber, parser.readAllObjects());
        }
        return new O_2(4, tagClass, tagNumber, new c0_2(((u0_2) parser.payload).b()), 2);
    }
}
