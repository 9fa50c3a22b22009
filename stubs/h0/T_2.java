// Stands in for the toolkit's minified graphics-layer scope: keeps alpha, scales, transform origin and clip.
package h0;

public class T_2 implements D_2 {
    public float alpha;
    public float scaleX;
    public float scaleY;
    public long transformOrigin;
    public boolean clip;

    public void a(float alpha) {
        this.alpha = alpha;
    }

    public void e(float scaleX) {
        this.scaleX = scaleX;
    }

    public void f(float scaleY) {
        this.scaleY = scaleY;
    }

    public void g(long transformOrigin) {
        this.transformOrigin = transformOrigin;
    }

    public void d(boolean clip) {
        this.clip = clip;
    }
}
