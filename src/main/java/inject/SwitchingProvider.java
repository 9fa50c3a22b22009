package inject;

/** Provides the value a component binds under an id; id 0 is the component's root instance. */
public final class SwitchingProvider implements Provider {
    private final InstanceProvider root;
    private final int id;

    public SwitchingProvider(InstanceProvider root, int id) {
        this.root = root;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return root.get();
            default:
                throw new IllegalArgumentException("Unknown binding id " + id);
        }
    }
}
