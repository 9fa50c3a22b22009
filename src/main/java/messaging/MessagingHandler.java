package messaging;

import android.content.Intent;

import java.util.concurrent.Executor;

/**
 * Handles messaging intents on its executor; the caller supplies the handling.
 */
public abstract class MessagingHandler {
    public Executor executor;

    public abstract void handleIntent(Intent intent);
}
