// Stands in for the toolkit's minified offset modifier node: holds the offset and whether it is relative.
package B;

public class K_2 {
    public final float n;
    public final float o;
    /** True when the offset follows the layout direction. */
    public final boolean p;

    public K_2(float x, float y, boolean relative) {
        this.n = x;
        this.o = y;
        this.p = relative;
    }
}
