package backend;

import android.content.Context;

/** The application context together with the backend settings. */
public final class BackendContext {
    public final Context context;
    public final BackendConfig config;

    public BackendContext(Context context, BackendConfig config) {
        this.context = context;
        this.config = config;
    }
}
