// Stands in for a minified channel: holds its undelivered-element handler.
package D9;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class e_2 {
    public final Function1<Object, Unit> b;

    public e_2(Function1<Object, Unit> onUndeliveredElement) {
        this.b = onUndeliveredElement;
    }
}
