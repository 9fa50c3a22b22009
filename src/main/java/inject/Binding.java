package inject;

/** A provider bound to the dispatcher it is used on. */
public final class Binding {
    public final Provider provider;
    public final Dispatcher dispatcher;

    public Binding(Provider provider, Dispatcher dispatcher) {
        this.provider = provider;
        this.dispatcher = dispatcher;
    }
}
