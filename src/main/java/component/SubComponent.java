package component;

import inject.ComposedProvider;
import inject.DelegateProvider;

/** A subcomponent and the providers it was wired with. */
public final class SubComponent {
    public SubComponent self;
    public Object parent;
    public Object cachedProvider;
    public Object moduleProvider;
    public DelegateProvider delegateProvider;
    public ComposedProvider composedProvider;
    public Object linkedProvider;
}
