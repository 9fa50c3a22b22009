// Stands in for the minified continuation type.
package N8;

public interface q_2 {
}
