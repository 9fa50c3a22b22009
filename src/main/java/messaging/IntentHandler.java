/*
 * A single-method callback that is given one Intent to handle.
 */
package messaging;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
