// Stands in for the toolkit's minified draw style: holds the stroke width, 0 for a fill.
package j0;

public class f_2 {
    public final float strokeWidth;

    public f_2(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
