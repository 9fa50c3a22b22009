// Stands in for the toolkit's minified drag-and-drop source: holds the factory of targets for an event.
package x0;

import d0.b_2;
import d0.d_2;
import kotlin.jvm.functions.Function1;

public final class q_2 {
    private q_2() {
    }

    /** Gives the target for an event, or null when the node takes no part. */
    public static Function1<? super b_2, ? extends d_2> k;
}
