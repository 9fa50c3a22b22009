package recorder;

/**
 * A time update waiting to reach the host's player.
 */
public abstract class PendingSeek {
  public Object host;
  public Runnable pendingTask;
}
