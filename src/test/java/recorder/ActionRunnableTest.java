/*
 * Checks the four ActionRunnable forms. With 0 it passes the time to the player's handleTime. With
 * 1 it calls updateTime on the host's player and clears the pending task. Given a time and an
 * engine, it unregisters the texture only once the engine is attached. With 3 it reports recorder
 * progress through the session callback. The shared calls list keeps everything the callbacks see,
 * in order.
 */
package recorder;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import channel.RecorderChannelSession;
import io.flutter.embedding.engine.FlutterJNI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sound.RecorderSession;

@RunWith(RobolectricTestRunner.class)
public class ActionRunnableTest {
  /**
   * A fresh list per test, since JUnit builds a new instance for each test method.
   */
  private final List<Object> calls = new ArrayList<>();

  private final Player player = new Player() {
    @Override
    public void handleTime(long time) {
      calls.add("handle " + time);
    }

    @Override
    public void updateTime(long time) {
      calls.add("update " + time);
    }
  };

  private final RecorderSession session = new RecorderSession() {};

  {
    // The callback records the method name and its arguments as two separate entries, and a log as
    // the level joined to the message.
    session.callback = new RecorderChannelSession() {
      @Override
      public void invokeMethod(String method, Object arguments) {
        calls.add(method);
        calls.add(arguments);
      }

      @Override
      public void log(int level, String message) {
        calls.add(level + message);
      }
    };
  }

  @Test
  public void actionsReachPlayerAndEngine() {
    new ActionRunnable(player, 0, 5L).run();
    PlayerHost host = new PlayerHost() {};
    host.player = player;
    PendingSeek pending = new PendingSeek() {};
    pending.host = host;
    pending.pendingTask = () -> {};
    new ActionRunnable(pending, 1, 9L).run();
    assertEquals(List.of("handle 5", "update 9"), calls);
    assertNull(pending.pendingTask);

    FlutterJNI engine = new FlutterJNI();
    // The engine is not yet attached here, so texture 3 is skipped. Only texture 4, unregistered
    // after attach, appears.
    new ActionRunnable(3L, engine).run();
    engine.attached = true;
    new ActionRunnable(4L, engine).run();
    assertEquals(List.of(4L), engine.unregisteredTextures);
  }

  @Test
  public void progressReportSendsDurationAndLevelAndReschedules() {
    session.engine = () -> 32767;
    session.pausedMillis = 1500;
    session.handler = new Handler(Looper.getMainLooper());
    session.progressTask = () -> calls.add("next");
    session.progressInterval = 200;
    // The start is 6000 ms ago, minus 1500 paused, which gives a duration of 4500. An amplitude of
    // 32767 reports a peak level of about 70.0. The run then posts progressTask again on the
    // handler.
    new ActionRunnable(session, 3, SystemClock.elapsedRealtime() - 6000).run();
    assertEquals("updateRecorderProgress", calls.get(0));
    Map<?, ?> data = (Map<?, ?>) calls.get(1);
    assertEquals(4500L, data.get("duration"));
    assertEquals(70.0, (Double) data.get("dbPeakLevel"), 0.01);
    assertTrue(session.handler.hasCallbacks(session.progressTask));
  }

  @Test
  public void progressReportWithoutLevelOrHandlerAndFailures() {
    session.engine = () -> 0;
    // A zero amplitude and a null engine both report 0.0. With no handler set, each run adds only
    // its method and map, four entries in all.
    new ActionRunnable(session, 3, SystemClock.elapsedRealtime()).run();
    session.engine = null;
    new ActionRunnable(session, 3, SystemClock.elapsedRealtime()).run();
    assertEquals(0.0, ((Map<?, ?>) calls.get(1)).get("dbPeakLevel"));
    assertEquals(0.0, ((Map<?, ?>) calls.get(3)).get("dbPeakLevel"));
    assertEquals(4, calls.size());

    session.engine = () -> {
      throw new IllegalStateException("stopped");
    };
    // An engine that throws is caught and logged at level 2 as "Exception: " followed by the
    // exception's text, becoming the fifth entry.
    new ActionRunnable(session, 3, 0L).run();
    assertEquals("2 Exception: java.lang.IllegalStateException: stopped", calls.get(4));
  }
}
