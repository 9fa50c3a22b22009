// Stands in for a media library's RTSP message serialiser: a message as text lines.
package U4;

import java.util.ArrayList;
import java.util.List;

import T5.A0_2;
import app.stream.MultiProtocolHandler;

public final class B_2 {
    private B_2() {}

    public static A0_2<String> h(C_2 request) {
        return serialize(methodName(request.b) + " " + request.a + " RTSP/1.0", request.c.a, request.d);
    }

    /** A response holds its status in index, its headers in payload and its body in extra. */
    public static A0_2<String> i(MultiProtocolHandler response) {
        return serialize("RTSP/1.0 " + response.index + " " + reasonPhrase(response.index),
                ((n_2) response.payload).a, (String) response.extra);
    }

    /** The first line, one line per header value, a blank line, then the body. */
    public static A0_2<String> serialize(String firstLine, T5.V_2 headers, String body) {
        List<String> lines = new ArrayList<>();
        lines.add(firstLine);
        for (String name : headers.d.keySet()) {
            for (String value : headers.h(name)) {
                lines.add(name + ": " + value);
            }
        }
        lines.add("");
        lines.add(body);
        return new A0_2<>(lines);
    }

    public static String methodName(int method) {
        switch (method) {
            case 2:
                return "DESCRIBE";
            case 4:
            case 6:
                return "PLAY";
            case 5:
                return "PAUSE";
            case 10:
                return "SETUP";
            case 12:
                return "TEARDOWN";
            default:
                throw new IllegalArgumentException("Unknown method " + method);
        }
    }

    public static String reasonPhrase(int status) {
        switch (status) {
            case 405:
                return "Method Not Allowed";
            default:
                throw new IllegalArgumentException("Unknown status " + status);
        }
    }
}
