// Stands in for the toolkit's minified padding-values modifier node: holds the padding values.
package B;

public class O_2 {
    public final M_2 n;

    public O_2(M_2 paddingValues) {
        this.n = paddingValues;
    }
}
