// Stands in for an ASN.1 library's parser of a constructed (BER) tagged object.
package W9;

import java.io.IOException;

import app.stream.MultiProtocolHandler;

public class P_2 implements v0_2 {
    private final int tagClass;
    private final int tagNumber;
    private final MultiProtocolHandler parser;

    public P_2(int tagClass, int tagNumber, MultiProtocolHandler parser) {
        this.tagClass = tagClass;
        this.tagNumber = tagNumber;
        this.parser = parser;
    }

    @Override
    public g_2 i() throws IOException {
        return parser.buildSequence(tagClass, tagNumber);
    }
}
