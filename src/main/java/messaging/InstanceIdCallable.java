/*
 * Produces a new InstanceIdClient on every call, wiring it to the messaging instance, metadata
 * store, RPC client, context and executor given at construction. It also passes an InstanceIdCache
 * that it finds through a static weak reference. That cache is reused while the reference still
 * resolves, and rebuilt from shared preferences once it has been cleared.
 */
package messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import metadata.MessagingMetadata;
import prefs.PreferenceQueue;
import rpc.MessagingRpc;

/**
 * Builds the client, sharing one cache per process while it is still referenced.
 */
public final class InstanceIdCallable implements Callable {
    public final Context context;
    public final ScheduledExecutorService executor;
    public final FirebaseMessaging messaging;
    public final MessagingMetadata store;
    public final MessagingRpc rpc;

    public InstanceIdCallable(
            Context context,
            MessagingRpc rpc,
            MessagingMetadata store,
            FirebaseMessaging messaging,
            ScheduledThreadPoolExecutor executor) {
        this.context = context;
        this.executor = executor;
        this.messaging = messaging;
        this.store = store;
        this.rpc = rpc;
    }

    @Override
    public final Object call() {
        InstanceIdCache cache;
        // Locking on the class makes check-and-create atomic, so two concurrent calls cannot each
        // build a cache and overwrite each other's weak reference.
        synchronized (InstanceIdCache.class) {
            Reference ref = InstanceIdCache.instanceRef;
            if (ref != null) {
                cache = (InstanceIdCache) ref.get();
            } else {
                cache = null;
            }
            // Null covers both a first call and a cache already reclaimed by the garbage
            // collector; either way a fresh one is built.
            if (cache == null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                cache = new InstanceIdCache();
                synchronized (cache) {
                    cache.queue = PreferenceQueue.create(sharedPreferences, executor);
                }
                // The reference is published only after the queue is set, so no other caller of
                // this method can obtain a cache whose queue is still unset.
                InstanceIdCache.instanceRef = new WeakReference<>(cache);
            }
        }
        // Only the cache is shared; a new client is built on each call even when the cache is
        // reused.
        return new InstanceIdClient(
                messaging,
                store,
                cache,
                rpc,
                context,
                executor);
    }
}
