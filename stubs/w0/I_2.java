// Stands in for the toolkit's minified layout node: holds its owner.
package w0;

public class I_2 {
    public final Object i;

    public I_2(Object owner) {
        this.i = owner;
    }
}
