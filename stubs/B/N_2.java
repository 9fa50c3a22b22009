// Stands in for the toolkit's minified padding values: holds start, top and end padding.
package B;

import android.view.View;

public class N_2 implements M_2 {
    public final float start;
    /** Top padding. */
    public final float b;
    public final float end;

    public N_2(float start, float top, float end) {
        this.start = start;
        this.b = top;
        this.end = end;
    }

    /** The padding at the start side for the layout direction (View.LAYOUT_DIRECTION_*). */
    public float a(int layoutDirection) {
        return layoutDirection == View.LAYOUT_DIRECTION_RTL ? end : start;
    }
}
