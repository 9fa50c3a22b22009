// Stands in for the toolkit's placement scope: records the placeables placed through it.
package u0;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class W_2 {
    /** View.LAYOUT_DIRECTION_LTR or View.LAYOUT_DIRECTION_RTL. */
    public final int layoutDirection;
    public final int parentWidth;
    public final List<X_2> placed = new ArrayList<>();

    public W_2(int layoutDirection, int parentWidth) {
        this.layoutDirection = layoutDirection;
        this.parentWidth = parentWidth;
    }

    public static void c(W_2 scope, X_2 placeable) {
        scope.placed.add(placeable);
    }

    /** Places at (x, y) whatever the layout direction. */
    public static void d(W_2 scope, X_2 placeable, int x, int y) {
        c(scope, placeable);
        placeable.Z(O0.g_2.c(o6.a0_2.a(x, y), placeable.e), 0f, null);
    }

    /** Places at (x, y), mirrored horizontally in a right-to-left scope. */
    public static void f(W_2 scope, X_2 placeable, int x, int y) {
        boolean rightToLeft = scope.layoutDirection == View.LAYOUT_DIRECTION_RTL;
        d(scope, placeable, rightToLeft ? scope.parentWidth - placeable.width - x : x, y);
    }
}
