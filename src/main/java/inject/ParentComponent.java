package inject;

/** The component a subcomponent is built under; the caller sets its providers. */
public abstract class ParentComponent {
    public InstanceProvider rootProvider;
    public Provider storeProvider;
    public ProviderFactory providerFactory;
    public Provider sharedProvider;
    public Provider backgroundProvider;
}
