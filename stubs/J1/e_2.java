// Stands in for a media library's consumer of values.
package J1;

public interface e_2 {
    void accept(Object value);
}
