package connection;

import android.content.Context;

import availability.AvailabilityChecker;

/** Connects to Play services from a context, checking availability with the checker. */
public final class ConnectionHelper {
    public final Context context;
    public final AvailabilityChecker checker;

    public ConnectionHelper(Context context, AvailabilityChecker checker) {
        this.context = context;
        this.checker = checker;
    }
}
