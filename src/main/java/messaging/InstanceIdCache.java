package messaging;

import java.lang.ref.Reference;

import prefs.PreferenceQueue;

/**
 * The instance-ID cache the clients of one process share.
 */
public final class InstanceIdCache {
    /**
     * The shared cache, held weakly; guarded by the class lock.
     */
    public static Reference<InstanceIdCache> instanceRef;

    public PreferenceQueue queue;
}
