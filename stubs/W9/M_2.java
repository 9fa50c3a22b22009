// Stands in for an ASN.1 library's parsers of sequences, sets and externals.
package W9;

import java.io.IOException;

import app.stream.MultiProtocolHandler;

public final class M_2 implements v0_2 {
    /** Universal tag number by kind: 0 BER sequence, 1 BER set, 2 external, 3 DL sequence, 4 DL set. */
    private static final int[] TAG_NUMBERS = {16, 17, 8, 16, 17};

    private final int kind;
    private final MultiProtocolHandler parser;

    public M_2(int kind, MultiProtocolHandler parser) {
        this.kind = kind;
        this.parser = parser;
    }

    @Override
    public g_2 i() throws IOException {
        return new L_2(TAG_NUMBERS[kind], parser.readAllObjects());
    }
}
