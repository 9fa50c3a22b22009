// Stands in for an ASN.1 library's parsing exception.
package W9;

import java.io.IOException;

public class j_2 extends IOException {
    public j_2(String message) {
        super(message);
    }

    /** The kind picks one of the library class's roles; every kind reports alike here. */
    public j_2(int kind, String message, Throwable cause) {
        super(message, cause);
    }
}
