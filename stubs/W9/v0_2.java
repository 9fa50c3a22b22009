// Stands in for an ASN.1 library's parser that loads its whole object into memory.
package W9;

import java.io.IOException;

public interface v0_2 extends g_2 {
    g_2 i() throws IOException;

    @Override
    default g_2 d() {
        try {
            return i();
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
