// Stands in for the toolkit's minified drag-and-drop node: holds its owner, bounds, attached flag and target.
package d0;

import android.graphics.RectF;

public class f_2 implements w0.C0_2 {
    /** False when the node and its subtree take no part. */
    public final boolean m;
    /** The target of the current session, null before it starts. */
    public d_2 o;
    public final Object owner;
    public final RectF bounds;

    public f_2(boolean attached, Object owner, RectF bounds) {
        this.m = attached;
        this.owner = owner;
        this.bounds = bounds;
    }
}
