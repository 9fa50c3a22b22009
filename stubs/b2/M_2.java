// Stands in for a media library's RTSP message serialiser: a message as text lines.
package b2;

import T5.A0_2;
import U4.B_2;
import app.stream.MultiProtocolHandler;

public final class M_2 {
    private M_2() {}

    public static A0_2<String> h(O_2 request) {
        return B_2.serialize(B_2.methodName(request.b) + " " + request.a + " RTSP/1.0", request.c.a, request.d);
    }

    /** A response holds its status in index, its headers in payload and its body in extra. */
    public static A0_2<String> i(MultiProtocolHandler response) {
        return B_2.serialize("RTSP/1.0 " + response.index + " " + B_2.reasonPhrase(response.index),
                ((s_2) response.payload).a, (String) response.extra);
    }
}
