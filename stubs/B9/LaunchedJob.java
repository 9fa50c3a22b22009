// Stands in for the minified job of a launched coroutine: hands on to the kotlinx-coroutines job.
package B9;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public class LaunchedJob {
    public final Job job;

    public LaunchedJob(Job job) {
        this.job = job;
    }

    /** Runs handler once the job completes. */
    public DisposableHandle q(Function1<? super Throwable, Unit> handler) {
        return job.invokeOnCompletion(handler);
    }
}
