package inject;

/** The module a subcomponent is built with; handed in by the caller. */
public interface Module {
}
