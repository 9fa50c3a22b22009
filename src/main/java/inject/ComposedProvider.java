package inject;

import java.util.Arrays;

/**
 * Provides the parts taken from the parent component: the values of its providers, with the
 * delegate handed on as a provider so the graph it closes is only entered when asked.
 */
public final class ComposedProvider implements Provider {
    private final InstanceProvider root;
    private final Provider cached;
    private final Provider store;
    private final ProviderFactory factory;
    private final DelegateProvider delegate;
    private final Provider shared;

    public ComposedProvider(InstanceProvider root, Provider cached, Provider store, ProviderFactory factory, DelegateProvider delegate, Provider shared) {
        this.root = root;
        this.cached = cached;
        this.store = store;
        this.factory = factory;
        this.delegate = delegate;
        this.shared = shared;
    }

    @Override
    public Object get() {
        return Arrays.asList(root.get(), cached.get(), store.get(), factory.get(), delegate, shared.get());
    }
}
