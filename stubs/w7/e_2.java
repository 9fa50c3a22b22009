// Stands in for a minified continuation: hands the result on to a Kotlin continuation.
package w7;

import kotlin.coroutines.Continuation;

public class e_2 implements N8.q_2 {
    private final Continuation<Object> continuation;

    public e_2(Continuation<Object> continuation) {
        this.continuation = continuation;
    }

    /** Resumes the continuation with value. */
    public void c(Object value) {
        continuation.resumeWith(value);
    }
}
