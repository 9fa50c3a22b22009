package provision;

/** Makes a value on request. */
public interface Source {
    Object get();
}
