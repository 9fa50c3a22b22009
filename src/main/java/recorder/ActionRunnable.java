/*
 * Runs one of four deferred actions, chosen by kind, and each action uses the long value
 * differently. Kind 0 passes it to Player.handleTime. Kind 1 applies it to the host's player and
 * then clears the pending task. Kind 2 unregisters the texture with that id from FlutterJNI. Any
 * other kind treats the value as a recorder start time and sends a progress update over the
 * channel.
 */
package recorder;

import android.os.SystemClock;

import channel.ChannelSession;
import channel.RecorderChannelSession;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.HashMap;

import sound.RecorderSession;

public final class ActionRunnable implements Runnable {
  public final int kind;
  public final long value;
  public final Object target;

  public ActionRunnable(Object target, int kind, long value) {
    this.kind = kind;
    this.value = value;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        {
          ((Player) target).handleTime(value);
          return;
        }
      case 1:
        {
          PendingSeek pending = (PendingSeek) target;
          Player player = ((PlayerHost) pending.host).player;
          PlayerHost.checkPlayer(player);
          player.updateTime(value);
          pending.pendingTask = null;
          return;
        }
      case 2:
        {
          FlutterJNI flutterJNI = (FlutterJNI) target;
          // Unregistering is skipped once the engine has detached, because FlutterJNI native calls
          // need an attached engine.
          if (flutterJNI.isAttached()) {
            flutterJNI.unregisterTexture(value);
          }
          return;
        }
      default:
        {
          // Duration is wall time since start (value) minus paused time, e.g. 10,000 - 4,000 - 1,500
          // = 4,500 ms.
          long elapsed = SystemClock.elapsedRealtime() - value;
          RecorderSession session = (RecorderSession) target;
          long millisecondsElapsed = elapsed - session.pausedMillis;
          try {
            double level = 0.0D;
            // Without an engine the reported level stays at 0.0.
            if (session.engine != null) {
              double maxAmplitude = session.engine.getMaxAmplitude();
              // convert the peak amplitude to decibels
              double db = 20.0 * Math.log10(maxAmplitude / 51805.5336 / 0.0002);
              // A zero amplitude makes log10 return negative infinity, so silence is reported as
              // 0.0 instead of an infinite value.
              if (!Double.isInfinite(db)) level = db;
            }
            ChannelSession callback = (RecorderChannelSession) session.callback;
            callback.getClass();
            HashMap data = new HashMap();
            data.put("duration", millisecondsElapsed);
            data.put("dbPeakLevel", level);
            callback.invokeMethod("updateRecorderProgress", data);
            // Each run posts the next one after progressInterval, so updates continue only while a
            // handler exists.
            if (session.handler != null) {
              session.handler.postDelayed(session.progressTask, session.progressInterval);
            }
          } catch (Exception ex) {
            String msg = " Exception: " + ex.toString();
            session.callback.log(2, msg);
          }
          return;
        }
    }
  }

  /**
   * Fixes kind to 2 and takes the texture id before the engine, the reverse of the general
   * constructor's order.
   */
  public ActionRunnable(long value, FlutterJNI flutterJNI) {
    this.kind = 2;
    this.value = value;
    this.target = flutterJNI;
  }
}
