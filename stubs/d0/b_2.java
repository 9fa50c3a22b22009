// Stands in for the toolkit's minified drag-and-drop event: holds the Android drag event.
package d0;

import android.view.DragEvent;

public class b_2 {
    public final DragEvent a;

    public b_2(DragEvent dragEvent) {
        this.a = dragEvent;
    }
}
