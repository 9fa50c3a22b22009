package messaging;

import java.util.concurrent.TimeUnit;

/** Defines time duration constants. */
public abstract class TimeConstants {

    /**
     * Three minutes is 180,000 ms.
     */
    public static final long THREE_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(3);
}
