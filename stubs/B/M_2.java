// Stands in for the toolkit's minified padding values type.
package B;

public interface M_2 {
}
