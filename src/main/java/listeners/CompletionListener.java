package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import messaging.IntentTask;

/**
 * Task completion listener chosen by kind; kind 1, the only one built, completes the bound
 * intent's task.
 */
public final class CompletionListener implements OnCompleteListener<Object> {
    public final Object target;

    public CompletionListener(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onComplete(Task<Object> task) {
        ((IntentTask) target).completionSource.setResult(null);
    }
}
