package inject;

/** Provides a value built from its inputs. */
public interface Factory {
    Object provide();
}
