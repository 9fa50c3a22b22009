// Stands in for the minified coroutine context holder: holds a kotlinx-coroutines context.
package j9;

import kotlin.coroutines.CoroutineContext;

public class k_2 {
    public final CoroutineContext context;

    public k_2(CoroutineContext context) {
        this.context = context;
    }
}
