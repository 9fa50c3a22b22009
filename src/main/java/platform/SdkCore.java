package platform;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class SdkCore {
    /** The app id the SDK was initialised for. */
    public static volatile String appId;
    private static Executor executor;

    private SdkCore() {
    }

    /** The SDK's executor for background work: the one set, else a cached thread pool made on first use. */
    public static synchronized Executor executor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }

    public static synchronized void setExecutor(Executor replacement) {
        executor = replacement;
    }
}
