// Stands in for an ASN.1 library's parser of a constructed (BER) application-specific object.
package W9;

import app.stream.MultiProtocolHandler;

public final class F_2 extends P_2 {
    public F_2(int tagClass, int tagNumber, MultiProtocolHandler parser) {
        super(tagClass, tagNumber, parser);
    }
}
