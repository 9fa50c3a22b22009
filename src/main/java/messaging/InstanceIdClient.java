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
    public final FirebaseMessaging messaging;
    public final MessagingMetadata store;
    public final InstanceIdCache cache;
    public final MessagingRpc registry;
    public final Context context;
    public final ScheduledExecutorService executor;

    public InstanceIdClient(
            FirebaseMessaging messaging,
            MessagingMetadata store,
            InstanceIdCache cache,
            MessagingRpc registry,
            Context context,
            ScheduledExecutorService executor) {
        this.messaging = messaging;
        this.store = store;
        this.cache = cache;
        this.registry = registry;
        this.context = context;
        this.executor = executor;
    }
}
