package tasks;

import app.core2.ValueHolder;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * The step after the first app-set ID client answered (step 3): its answer when it succeeded,
 * otherwise the answer of the second client the holder keeps in secondary.
 */
public final class TaskStep implements Continuation<AppSetIdInfo, Task<AppSetIdInfo>> {
    private final ValueHolder holder;

    public TaskStep(int step, ValueHolder holder) {
        this.holder = holder;
    }

    @Override
    public Task<AppSetIdInfo> then(Task<AppSetIdInfo> task) {
        if (task.isSuccessful()) {
            return task;
        }
        return ((AppSetIdClient) holder.secondary).getAppSetIdInfo();
    }
}
