// Stands in for the minified coroutine scope: holds its coroutine context.
package B9;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public class A_2 implements CoroutineScope {
    private final CoroutineContext coroutineContext;

    public A_2(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }
}
