// Stands in for the toolkit's draw scope: holds its draw context and records what was drawn.
package j0;

import h0.o_2;
import java.util.ArrayList;
import java.util.List;

public class g_2 {
    /** A rectangle drawn with a brush. */
    public record Rectangle(o_2 brush, long topLeft, long size, float alpha, f_2 style) {
    }

    public final List<Object> drawn = new ArrayList<>();
    private final DrawContext drawContext;

    public g_2(DrawContext drawContext) {
        this.drawContext = drawContext;
    }

    public DrawContext z() {
        return drawContext;
    }

    /** Draws a rectangle; bit 3 of defaults takes the default alpha, 1. */
    public static void U(g_2 scope, o_2 brush, long topLeft, long size, float alpha, f_2 style, int defaults) {
        scope.drawn.add(new Rectangle(brush, topLeft, size, (defaults & 8) != 0 ? 1f : alpha, style));
    }
}
