// Stands in for a media library's RTSP playback exception.
package U4;

import java.io.IOException;

public class u_2 extends IOException {
    public u_2(Throwable cause) {
        super(cause);
    }
}
