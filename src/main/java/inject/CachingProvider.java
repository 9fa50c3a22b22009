package inject;

/** Asks the wrapped provider once and hands out that value from then on. */
public final class CachingProvider implements Provider {
    private final Provider source;
    private volatile boolean resolved;
    private Object value;

    private CachingProvider(Provider source) {
        this.source = source;
    }

    /** Wraps a provider, unless it already caches. */
    public static Provider wrap(Provider source) {
        return source instanceof CachingProvider ? source : new CachingProvider(source);
    }

    @Override
    public Object get() {
        if (!resolved) {
            synchronized (this) {
                if (!resolved) {
                    value = source.get();
                    resolved = true;
                }
            }
        }
        return value;
    }
}
