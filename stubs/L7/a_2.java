// Stands in for a font library's damaged-font exception.
package L7;

import java.io.IOException;

public class a_2 extends IOException {
    public a_2(String message) {
        super(message);
    }
}
