// Stands in for the toolkit's minified Android owner view: holds the drag-and-drop manager and the Android views handler.
package x0;

import android.content.Context;
import android.widget.FrameLayout;

public class C_2 {
    public final A0_2 dragAndDropManager = new A0_2();
    private final Context context;
    private FrameLayout androidViewsHandler;

    public C_2(Context context) {
        this.context = context;
    }

    /** The group holding embedded Android views, made on first use. */
    public FrameLayout getAndroidViewsHandler$ui_release() {
        if (androidViewsHandler == null) {
            androidViewsHandler = new FrameLayout(context);
        }
        return androidViewsHandler;
    }
}
