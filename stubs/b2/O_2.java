// Stands in for a media library's RTSP request.
package b2;

import android.net.Uri;

public final class O_2 {
    public final Uri a;
    public final int b;
    public final s_2 c;
    public final String d;

    public O_2(Uri uri, int method, s_2 headers, String body) {
        a = uri;
        b = method;
        c = headers;
        d = body;
    }
}
