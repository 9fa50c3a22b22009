// Stands in for an ASN.1 library's parser of a constructed (BER) bit string.
package W9;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import app.stream.MultiProtocolHandler;

public final class H_2 implements v0_2 {
    private final MultiProtocolHandler parser;

    public H_2(MultiProtocolHandler parser) {
        this.parser = parser;
    }

    /** One bit string of the segments' bits; the pad bit count is the last segment's. */
    @Override
    public g_2 i() throws IOException {
        h_2 segments = parser.readAllObjects();
        ByteArrayOutputStream contents = new ByteArrayOutputStream();
        contents.write(0);
        int padBits = 0;
        for (int i = 0; i < segments.b; i++) {
            byte[] segment = ((c0_2) segments.b(i)).contents;
            padBits = segment[0];
            contents.write(segment, 1, segment.length - 1);
        }
        byte[] bytes = contents.toByteArray();
        bytes[0] = (byte) padBits;
        return new c0_2(3, bytes);
    }
}
