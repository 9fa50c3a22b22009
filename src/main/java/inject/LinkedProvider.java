package inject;

import java.util.Arrays;

/** Provides the cached value linked with the composed parts. */
public final class LinkedProvider implements Provider {
    private final Provider cached;
    private final ComposedProvider composed;

    public LinkedProvider(Provider cached, ComposedProvider composed) {
        this.cached = cached;
        this.composed = composed;
    }

    @Override
    public Object get() {
        return Arrays.asList(cached.get(), composed.get());
    }
}
