package support;

/**
 * Holds a value the caller sets.
 */
public abstract class ValueHolder {
    public Object value;
}
