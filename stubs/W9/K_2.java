// Stands in for an ASN.1 library's octet string parsers: constructed (BER) over a parser, primitive (DL) over its contents.
package W9;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import app.stream.MultiProtocolHandler;

public final class K_2 implements v0_2 {
    private final MultiProtocolHandler parser;
    private final u0_2 contents;

    /** kind 0: constructed segments. */
    public K_2(int kind, MultiProtocolHandler parser) {
        this.parser = parser;
        contents = null;
    }

    /** kind 1: primitive contents. */
    public K_2(int kind, u0_2 contents) {
        parser = null;
        this.contents = contents;
    }

    @Override
    public g_2 i() throws IOException {
        if (contents != null) {
            return new c0_2(contents.b());
        }
        h_2 segments = parser.readAllObjects();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < segments.b; i++) {
            bytes.write(((c0_2) segments.b(i)).contents);
        }
        return new c0_2(bytes.toByteArray());
    }
}
