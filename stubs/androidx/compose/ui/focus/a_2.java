// Stands in for the toolkit's minified focus owner: holds the root focus node.
package androidx.compose.ui.focus;

public class a_2 {
    public final f0.q_2 d;

    public a_2(f0.q_2 rootFocusNode) {
        this.d = rootFocusNode;
    }
}
