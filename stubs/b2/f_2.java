// Stands in for a media library's RTSP authentication info (Basic scheme).
package b2;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import G1.Q_2;
import U4.v_2;

public final class f_2 {
    /** The Authorization value for the user; a user name holding ':' cannot be sent (RFC 7617). */
    public String b(v_2 userInfo, Uri uri, int method) throws Q_2 {
        if (userInfo.username.indexOf(':') >= 0) {
            throw new Q_2("user name contains ':'");
        }
        String credentials = userInfo.username + ":" + userInfo.password;
        return "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
    }
}
