// Stands in for the toolkit's minified holder of an embedded Android view: holds the view and the drawing flag.
package Q0;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    public final View view;
    /** True while the holder is being drawn. */
    public boolean u;

    public h_2(Context context, View view) {
        super(context);
        this.view = view;
    }
}
