package ipc;

import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Turns a successful reply into the task result of the call. */
public final class ResultMapper implements SuccessContinuation<Bundle, Bundle> {
    public static final ResultMapper instance = new ResultMapper();

    private ResultMapper() {
    }

    @Override
    public Task<Bundle> then(Bundle reply) {
        return Tasks.forResult(reply);
    }
}
