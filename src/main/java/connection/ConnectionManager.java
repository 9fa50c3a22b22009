package connection;

import android.content.Context;

/** Manages service connections for the whole process; one instance is shared. */
public final class ConnectionManager {
    public static ConnectionManager instance;

    public final Context context;

    public ConnectionManager(Context context) {
        this.context = context;
    }
}
