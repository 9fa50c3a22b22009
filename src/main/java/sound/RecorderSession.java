package sound;

import android.os.Handler;

import channel.ChannelSession;

/**
 * A recording in progress: its engine, channel session and progress reporting.
 */
public abstract class RecorderSession {
  public SoundEngine engine;
  public ChannelSession callback;
  public Handler handler;
  public Runnable progressTask;
  public long progressInterval;
  public long pausedMillis;
}
