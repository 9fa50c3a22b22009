// Stands in for a media library's RTSP authentication info (Basic scheme).
package U4;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import l4.a0_2;

public final class l_2 {
    /** The Authorization value for the user; a user name holding ':' cannot be sent (RFC 7617). */
    public String a(v_2 userInfo, Uri uri, int method) throws a0_2 {
        if (userInfo.username.indexOf(':') >= 0) {
            throw new a0_2("user name contains ':'");
        }
        String credentials = userInfo.username + ":" + userInfo.password;
        return "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
    }
}
