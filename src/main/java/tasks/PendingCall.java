package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A call waiting for its reply; failing it completes its task with the failure code. */
public class PendingCall {
    public final TaskCompletionSource<Object> completion = new TaskCompletionSource<>();

    public void fail(int code, Exception cause) {
        completion.trySetException(new CallFailure(code, cause));
    }
}
