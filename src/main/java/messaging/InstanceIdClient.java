/*
 * Stores the cache handed to its constructor in a final field, so that cache stays strongly
 * reachable for as long as this client is, whatever InstanceIdCache.instanceRef holds.
 */
package messaging;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ScheduledExecutorService;

import metadata.MessagingMetadata;
import rpc.MessagingRpc;

/**
 * An instance-ID client; holding it keeps its cache shared.
 */
public final class InstanceIdClient {
    public final InstanceIdCache cache;

    public InstanceIdClient(
            FirebaseMessaging messaging,
            MessagingMetadata store,
            InstanceIdCache cache,
            MessagingRpc rpc,
            Context context,
            ScheduledExecutorService executor) {
        this.cache = cache;
    }
}
