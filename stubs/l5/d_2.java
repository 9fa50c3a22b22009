// Stands in for a media library's consumer of values.
package l5;

public interface d_2 {
    void accept(Object value);
}
