// Stands in for a media library's parser exception.
package l4;

import java.io.IOException;

public class a0_2 extends IOException {
    public a0_2(String message) {
        super(message);
    }
}
