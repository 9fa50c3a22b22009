// Stands in for the toolkit's minified drag-and-drop target.
package d0;

public interface d_2 {
}
