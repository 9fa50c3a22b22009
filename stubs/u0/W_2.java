// Stands in for the toolkit's placement scope: records the placeables placed through it.
package u0;

import java.util.ArrayList;
import java.util.List;

public class W_2 {
    public final List<X_2> placed = new ArrayList<>();
    /** The placeables placed relative to the layout direction. */
    public final List<X_2> placedRelatively = new ArrayList<>();

    public static void c(W_2 scope, X_2 placeable) {
        scope.placed.add(placeable);
    }

    /** Places at (x, y) whatever the layout direction. */
    public static void d(W_2 scope, X_2 placeable, int x, int y) {
        c(scope, placeable);
        placeable.Z(O0.g_2.c(o6.a0_2.a(x, y), placeable.e), 0f, null);
    }

    /** Places at (x, y) relative to the layout direction. */
    public static void f(W_2 scope, X_2 placeable, int x, int y) {
        scope.placedRelatively.add(placeable);
        d(scope, placeable, x, y);
    }
}
