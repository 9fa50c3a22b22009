// Stands in for the toolkit's minified animation block: animates the value to the fraction.
package L;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public class L_2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final s0_2 positions;
    private final float fraction;

    public L_2(s0_2 positions, float fraction, Continuation<?> completion) {
        this.positions = positions;
        this.fraction = fraction;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        positions.value = fraction;
        return Unit.INSTANCE;
    }
}
