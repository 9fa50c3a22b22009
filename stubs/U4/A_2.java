// Stands in for a media library's RTSP message channel, open on the caller's output stream.
package U4;

import java.io.OutputStream;

public final class A_2 {
    public final z_2 d;

    public A_2(OutputStream outputStream) {
        d = new z_2(outputStream);
    }
}
