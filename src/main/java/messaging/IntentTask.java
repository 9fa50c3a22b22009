/*
 * Holds one intent together with a fresh TaskCompletionSource created for each instance.
 */
package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntentTask {

    public final Intent intent;
    public final TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();

    public IntentTask(Intent intent) {
        this.intent = intent;
    }
}
