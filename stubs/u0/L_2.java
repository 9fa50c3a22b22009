// Stands in for the toolkit's measure scope: holds the density and the layout direction.
package u0;

public class L_2 {
    public final float density;
    /** View.LAYOUT_DIRECTION_LTR or View.LAYOUT_DIRECTION_RTL. */
    public final int layoutDirection;

    public L_2(float density, int layoutDirection) {
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    /** Converts density-independent pixels to whole pixels. */
    public int K(float dp) {
        return Math.round(dp * density);
    }
}
