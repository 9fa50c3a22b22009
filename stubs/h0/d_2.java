// Stands in for the toolkit's minified canvas: holds the Android canvas it draws on.
package h0;

import android.graphics.Canvas;

public class d_2 {
    private final Canvas nativeCanvas;

    public d_2(Canvas nativeCanvas) {
        this.nativeCanvas = nativeCanvas;
    }

    public static Canvas a(d_2 canvas) {
        return canvas.nativeCanvas;
    }
}
