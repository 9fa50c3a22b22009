// Stands in for a media library's parser exception.
package G1;

import java.io.IOException;

public class Q_2 extends IOException {
    public Q_2(String message) {
        super(message);
    }
}
