package inject;

/** Forwards to a provider that is set after this one is handed out, so two providers can refer to each other. */
public final class DelegateProvider implements Provider {
    public Provider delegate;

    @Override
    public Object get() {
        return delegate.get();
    }
}
