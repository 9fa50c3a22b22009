// Stands in for the services library's task that brings a late lifecycle callback up to its host's state.
package b1;

import android.os.Bundle;

import app.stream.MultiProtocolHandler;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class a_2 implements Runnable {
    private final MultiProtocolHandler host;
    private final LifecycleCallback callback;
    private final String tag;

    /** The kind picks one of the library class's roles; only the late-callback start is used. */
    public a_2(MultiProtocolHandler host, LifecycleCallback callback, String tag, int kind) {
        this.host = host;
        this.callback = callback;
        this.tag = tag;
    }

    /** Once the host is created, the callback is created with the bundle saved under its tag. */
    @Override
    public void run() {
        if (host.index > 0) {
            Bundle saved = (Bundle) host.extra;
            callback.onCreate(saved != null ? saved.getBundle(tag) : null);
        }
    }
}
