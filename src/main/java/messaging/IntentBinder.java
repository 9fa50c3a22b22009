/*
 * Accepts IntentTask objects from a component bound within the same app. Each task's intent is run
 * on the executor of the MessagingHandler held in the ValueHolder, and a listener that receives
 * the original task is attached to the resulting completion task.
 */
package messaging;

import android.content.Intent;
import android.os.Binder;
import android.util.Log;

import com.applovin.impl.B1_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import concurrent.TaskExecutor;
import listeners.CompletionListener;
import support.ValueHolder;

public final class IntentBinder extends Binder {
    public static final int FLAGS = 0;

    public final ValueHolder handlerRef;

    public IntentBinder(ValueHolder handlerRef) {
        this.handlerRef = handlerRef;
    }

    public final void handleBoundIntent(IntentTask task) {
        // Comparing the caller's uid with this process's uid rejects binds from other apps before
        // any intent is read.
        if (Binder.getCallingUid() != android.os.Process.myUid()) {
            // can't be exposed to other apps
            throw new SecurityException("Binding only allowed within app");
        }
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "service received new intent via bind strategy");
        }
        Intent intent = task.intent;
        MessagingHandler handler = (MessagingHandler) handlerRef.value;

        // getClass acts as a null check, so a missing handler fails here before any work is
        // queued.
        handler.getClass();
        TaskCompletionSource source = new TaskCompletionSource<>();
        // handle the intent on the handler's executor
        handler.executor.execute(new B1_2(handler, intent, source, 12));
        source.getTask().addOnCompleteListener(new TaskExecutor(24), new CompletionListener(1, task));
    }
}
