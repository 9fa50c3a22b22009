// Stands in for the toolkit's minified traversable node type.
package w0;

public interface C0_2 {
}
