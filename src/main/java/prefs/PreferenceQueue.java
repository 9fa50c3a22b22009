package prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Executor;

/**
 * A queue kept in shared preferences, with the executor its work runs on.
 */
public final class PreferenceQueue {
    public final SharedPreferences preferences;
    public final Executor executor;

    private PreferenceQueue(SharedPreferences preferences, Executor executor) {
        this.preferences = preferences;
        this.executor = executor;
    }

    public static PreferenceQueue create(SharedPreferences preferences, Executor executor) {
        return new PreferenceQueue(preferences, executor);
    }
}
