// Stands in for the toolkit's minified padding modifier node: holds the start and top padding and whether it is relative.
package B;

public class L_2 {
    public final float n;
    public final float o;
    /** True when the padding follows the layout direction. */
    public final boolean r;

    public L_2(float start, float top, boolean relative) {
        this.n = start;
        this.o = top;
        this.r = relative;
    }
}
