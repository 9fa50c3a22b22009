// Stands in for a media library's RTSP client: what its request sender reads and updates.
package U4;

import android.util.Log;
import android.util.SparseArray;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

public final class m_2 implements Closeable {
    /** User agent. */
    public final String c;
    /** Requests sent and not answered, by CSeq. */
    public final SparseArray<Object> g = new SparseArray<>();
    public final A_2 j;
    /** Credentials, with n. */
    public v_2 k;
    /** Session id. */
    public String l;
    /** Authentication info; null when the client holds no credentials. */
    public l_2 n;
    /** State: -1 unset, 0 init, 1 ready, 2 playing. */
    public int o = -1;
    /** Set once a pause was requested. */
    public boolean r;
    /** The last error reported to the client. */
    public u_2 error;

    public m_2(String userAgent, A_2 channel) {
        c = userAgent;
        j = channel;
    }

    public static void L(m_2 client, List<String> message) {
        Log.d("RtspClient", String.join("\n", message));
    }

    public static void F(m_2 client, u_2 error) {
        client.error = error;
    }

    /** Closes the channel's stream. */
    @Override
    public void close() throws IOException {
        j.d.close();
    }
}
