// Stands in for the toolkit's draw context: holds the canvas drawn on.
package j0;

import h0.d_2;

public class DrawContext {
    private final d_2 canvas;

    public DrawContext(d_2 canvas) {
        this.canvas = canvas;
    }

    public d_2 a() {
        return canvas;
    }
}
