// Stands in for the toolkit's minified graphics-layer scope type.
package h0;

public interface D_2 {
}
