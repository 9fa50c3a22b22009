package inject;

/** A provider that makes a new value on every call; the parent component holds one. */
public interface ProviderFactory extends Provider {
}
