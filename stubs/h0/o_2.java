// Stands in for the toolkit's minified brush: holds its colour.
package h0;

public class o_2 {
    public final int color;

    public o_2(int color) {
        this.color = color;
    }
}
