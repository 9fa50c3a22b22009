// Stands in for a media library's RTSP message channel, open on the caller's output stream.
package b2;

import java.io.OutputStream;

import U4.z_2;

public final class K_2 {
    public final z_2 d;

    public K_2(OutputStream outputStream) {
        d = new z_2(outputStream);
    }
}
