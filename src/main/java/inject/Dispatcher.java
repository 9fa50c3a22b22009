package inject;

/** The dispatcher that bindings are tied to. */
public final class Dispatcher {
}
