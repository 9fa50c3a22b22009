package di;

/** Supplies a value each time it is asked; handed in by the caller. */
public interface ValueSource {
    Object get();
}
