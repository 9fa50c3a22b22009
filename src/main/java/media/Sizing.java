/*
 * A marker interface that declares no methods for implementers.
 */
package media;

public interface Sizing {
}
