// Stands in for a media library's RTSP request.
package U4;

import android.net.Uri;

public final class C_2 {
    public final Uri a;
    public final int b;
    public final n_2 c;
    public final String d;

    public C_2(Uri uri, int method, n_2 headers, String body) {
        a = uri;
        b = method;
        c = headers;
        d = body;
    }
}
