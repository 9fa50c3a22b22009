// Stands in for a media library's RTSP client: what its request sender reads and updates.
package b2;

import android.util.Log;
import android.util.SparseArray;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import U4.u_2;
import U4.v_2;

public final class q_2 implements Closeable {
    /** User agent. */
    public final String c;
    /** Requests sent and not answered, by CSeq. */
    public final SparseArray<Object> g = new SparseArray<>();
    public final K_2 j;
    /** Credentials, with o. */
    public v_2 k;
    /** Session id. */
    public String l;
    /** Authentication info; null when the client holds no credentials. */
    public f_2 o;
    /** State: -1 unset, 0 init, 1 ready, 2 playing. */
    public int p = -1;
    /** Set once a pause was requested. */
    public boolean s;
    /** The last error reported to the client. */
    public u_2 error;

    public q_2(String userAgent, K_2 channel) {
        c = userAgent;
        j = channel;
    }

    public static void L(q_2 client, List<String> message) {
        Log.d("RtspClient", String.join("\n", message));
    }

    public static void F(q_2 client, u_2 error) {
        client.error = error;
    }

    /** Closes the channel's stream. */
    @Override
    public void close() throws IOException {
        j.d.close();
    }
}
