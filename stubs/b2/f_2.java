// Stands in for a media library's RTSP authentication info (Basic scheme).
package b2;

import android.net.Uri;

import G1.Q_2;
import U4.l_2;
import U4.v_2;
import l4.a0_2;

public final class f_2 {
    /** The same Authorization value as the other client's, refused with this client's exception. */
    public String b(v_2 userInfo, Uri uri, int method) throws Q_2 {
        try {
            return new l_2().a(userInfo, uri, method);
        } catch (a0_2 refused) {
            throw new Q_2(refused.getMessage());
        }
    }
}
