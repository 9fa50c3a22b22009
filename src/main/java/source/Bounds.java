/*
 * A marker interface that declares no methods.
 */
package source;

public interface Bounds {
}
