/*
 * Robolectric tests for CallbackAdapter, which is built from a target, an integer kind and an
 * argument and is then used as whichever callback type that kind needs. Each test picks a kind,
 * calls the matching method and checks what reaches the target: listener events, files, database
 * rows, video and text slices, task replies, SDK setup and app-id startup. RecordingResult and
 * RecordingListener capture replies and events for the assertions, and format builds sized media
 * formats. The last test checks TrackedItem equality one field at a time.
 */
package app.core;

import static org.junit.Assert.*;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import app.stream.MultiProtocolHandler;
import appevents.AppEventTracker;
import channel.MethodResult;
import com.applovin.applovin_max.AppLovinMAX;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.internal.measurement.o2_2;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import media.Flags;
import media.MediaFormat;
import media.MediaFormatBuilder;
import media.Offsets;
import media.Player;
import media.SliceSet;
import media.Sizing;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import platform.FeatureFlags;
import platform.SdkCore;
import selection.SelectionParams;
import selection.TextSlice;
import selection.VideoSlice;
import source.Bounds;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    /**
     * Keeps every reply in arrival order; an error is stored as a list of details, code and
     * message, so a single list comparison checks successes and errors together.
     */
    static class RecordingResult implements MethodResult {
        final List<Object> replies = new ArrayList<>();

        public void success(Object result) {
            replies.add(result);
        }

        public void error(Object details, String code, String message) {
            replies.add(Arrays.asList(details, code, message));
        }
    }

    /**
     * Remembers the player and events from the latest onEvents call only, overwriting earlier
     * ones; pendingFormat, used in the invoke test, comes from MetricsListener.
     */
    static class RecordingListener extends MetricsListener {
        Player player;
        o2_2 events;

        public void onEvents(Player player, o2_2 events) {
            this.player = player;
            this.events = events;
        }
    }

    /**
     * Builds a format with only width and height set on the builder, leaving every other field at
     * the builder's default.
     */
    static MediaFormat format(int width, int height) {
        MediaFormatBuilder builder = new MediaFormatBuilder();
        builder.width = width;
        builder.height = height;
        return new MediaFormat(builder);
    }

    @Test
    public void onResultForwardsFlagsWithEventTimes() {
        EventCollector collector = new EventCollector();
        collector.eventTimes.put(3, "t3");
        collector.eventTimes.put(7, "t7");
        collector.eventTimes.put(9, "t9");
        Player player = new Player() {};
        RecordingListener listener = new RecordingListener();
        // Flags name 7 and 3, so only those two of the three collected event times reach the
        // listener and 9 is left out; the resulting map lists 3 before 7 even though the flags
        // give 7 first.
        new CallbackAdapter(collector, 0, player).onResult(listener, new Flags(7, 3));
        assertSame(player, listener.player);
        assertEquals("{3=t3, 7=t7}", listener.events.eventTimes.toString());
    }

    @Test
    public void onFileReadySetsFileBeforeOnReadyAndRefusesNulls() {
        files.FileReceiver receiver = new files.FileReceiver();
        files.FileSource origin = new files.FileSource() {};
        File file = new File("clip");
        File[] seen = new File[1];
        // onReady copies receiver.file at the moment it runs, so seen[0] holding the file proves
        // the file is set before onReady is called.
        receiver.onReady = () -> seen[0] = receiver.file;
        new CallbackAdapter(receiver, 0, origin).onFileReady(file);
        assertSame(origin, receiver.origin);
        assertSame(file, seen[0]);

        files.FileReceiver untouched = new files.FileReceiver();
        try {
            // A null file must fail with a message ending in the parameter name file and must
            // leave origin unset, so the check happens before any field is written.
            new CallbackAdapter(untouched, 0, origin).onFileReady(null);
            fail();
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().endsWith("file"));
        }
        assertNull(untouched.origin);
        try {
            // A null target fails as well, with a message ending in $slave.
            new CallbackAdapter(null, 0, origin).onFileReady(file);
            fail();
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().endsWith("$slave"));
        }
        // The receiver refused a null file a moment ago and must still accept a real one.
        new CallbackAdapter(untouched, 0, origin).onFileReady(file);
        assertSame(file, untouched.file);
    }

    @Test
    public void flushPendingDeletesEventsOrRecordsDrops() {
        // No ids, no statement: the named database is never even opened.
        store.EventStore unopened = new store.EventStore(RuntimeEnvironment.getApplication(), "unopened.db");
        new CallbackAdapter(new upload.Uploader(unopened, unopened), 19, Collections.emptyList()).flushPending();
        assertFalse(RuntimeEnvironment.getApplication().getDatabasePath("unopened.db").exists());

        store.EventStore store = new store.EventStore(RuntimeEnvironment.getApplication(), null);
        SQLiteDatabase db = store.database();
        // Four rows go in; kind 19 with ids 1 and 3 must delete exactly those rows, leaving 2 and
        // 4.
        db.execSQL("INSERT INTO events (_id) VALUES (1), (2), (3), (4)");
        upload.Uploader uploader = new upload.Uploader(store, store);
        new CallbackAdapter(uploader, 19, Arrays.asList(1L, 3L)).flushPending();
        assertEquals("2,4", DatabaseUtils.stringForQuery(db, "SELECT group_concat(_id) FROM events", null));

        // Kind 3 takes a map from log source to count and writes one dropped-events row per entry
        // with the reason shown; the inner ORDER BY fixes the row order so the concatenated string
        // can be compared.
        new CallbackAdapter(uploader, 3, Map.of("a", 2, "b", 5)).flushPending();
        assertEquals("a INVALID_PAYLOD 2,b INVALID_PAYLOD 5", DatabaseUtils.stringForQuery(db,
                "SELECT group_concat(log_source || ' ' || reason || ' ' || count) FROM (SELECT * FROM dropped_events ORDER BY 1)", null));
    }

    /**
     * Runs kind 12 with 1 as the first argument and the support values 5 to 8, collecting each
     * video slice's withinLimit flag; the 77 at index 1 of the adapter's array must reach every
     * slice as its group support.
     */
    static List<Boolean> withinLimit(SelectionParams params, SliceSet set) {
        List<Boolean> within = new ArrayList<>();
        for (Object slice : new CallbackAdapter(params, 12, new int[]{0, 77}).createSlices(1, set, new int[]{5, 6, 7, 8})) {
            assertEquals(77, ((VideoSlice) slice).groupSupport);
            within.add(((VideoSlice) slice).withinLimit);
        }
        return within;
    }

    @Test
    public void createSlicesMarksVideoWithinViewportOrBuildsTextSlices() {
        SliceSet set = new SliceSet(format(1920, 1080), format(1280, 720), format(3840, 2160), format(-1, -1));
        // With a 1080 and 1920 limit the flag decides 1920x1080: true keeps it within alongside
        // 1280x720, false leaves only 1280x720 within, while 3840x2160 and the -1 format are
        // outside in both cases.
        assertEquals(Arrays.asList(true, true, false, false), withinLimit(new SelectionParams(1080, 1920, true), set));
        assertEquals(Arrays.asList(false, true, false, false), withinLimit(new SelectionParams(1080, 1920, false), set));
        // With Integer.MAX_VALUE as the first limit and 1080 as the second, every format counts as
        // within, including 3840x2160 and the one with -1 sides.
        assertEquals(Arrays.asList(true, true, true, true), withinLimit(new SelectionParams(Integer.MAX_VALUE, 1080, false), set));

        // First argument 2 yields text slices instead; the fourth slice carries the adapter's
        // language argument and the fourth support value, 8.
        TextSlice last = (TextSlice) new CallbackAdapter(new SelectionParams(0, 0, false), 0, "de").createSlices(2, set, new int[]{5, 6, 7, 8}).get(3);
        assertEquals("de", last.language);
        assertEquals(8, last.support);
    }

    @Test
    public void onCompleteAnswersIntentReviewAndMessagingTasks() {
        Intent intent = new Intent();
        Intent[] handled = new Intent[1];
        // The task's result is null, so handled[0] can only be the intent given to the adapter,
        // not anything taken from the task.
        Tasks.forResult(null).addOnCompleteListener(new CallbackAdapter((messaging.IntentHandler) i -> handled[0] = i, 0, intent));
        review.ReviewPlugin plugin = new review.ReviewPlugin();
        reviewapi.ReviewInfo info = new reviewapi.ReviewInfo() {};
        RecordingResult result = new RecordingResult();
        // Kind 1 on the review plugin stores the ReviewInfo and replies true when the task
        // succeeds, and replies false when it fails.
        Tasks.forResult(info).addOnCompleteListener(new CallbackAdapter(plugin, 1, result));
        Tasks.forException(new Exception("no")).addOnCompleteListener(new CallbackAdapter(plugin, 1, result));
        push.MessagingPlugin messaging = new push.MessagingPlugin() {};
        // Kind 2 replies with the token on success; a failure becomes a firebase_messaging error
        // whose details map and message carry the exception text, and a cancelled task gets the
        // generic unknown-error details with a null message.
        Tasks.forResult("token").addOnCompleteListener(new CallbackAdapter(messaging, 2, result));
        Tasks.forException(new Exception("boom")).addOnCompleteListener(new CallbackAdapter(messaging, 2, result));
        Tasks.forCanceled().addOnCompleteListener(new CallbackAdapter(messaging, 2, result));
        // Task completion listeners run on the main looper by default, so it is idled before
        // anything is asserted; the five replies then arrive in the order the tasks were added.
        ShadowLooper.idleMainLooper();

        assertSame(intent, handled[0]);
        assertSame(info, plugin.reviewInfo);
        assertEquals(Arrays.asList(true, false, "token",
                Arrays.asList(Map.of("code", "unknown", "message", "boom"), "firebase_messaging", "boom"),
                Arrays.asList(Map.of("code", "unknown", "message", "An unknown error has occurred."), "firebase_messaging", null)), result.replies);
    }

    @Test
    public void onSdkInitializedHandsPluginResultAndConfigurationOn() {
        AppLovinMAX plugin = new AppLovinMAX();
        RecordingResult result = new RecordingResult();
        AppLovinSdkConfiguration configuration = new AppLovinSdkConfiguration() {};
        // The adapter serves as the SDK's initialization listener; the configuration must end up
        // on the plugin and also be the one success reply.
        AppLovinSdk.SdkInitializationListener listener = new CallbackAdapter(plugin, 0, result);
        listener.onSdkInitialized(configuration);
        assertSame(configuration, plugin.sdkConfiguration);
        assertEquals(List.of(configuration), result.replies);
    }

    @Test
    public void invokeChecksListenersResizesPendingFormatAndForwardsSessionUpdates() {
        // For each of these kinds, invoke accepts a listener that does nothing and throws
        // NullPointerException for a null one, so each kind checks its listener before use.
        for (int kind : new int[]{0, 1, 2, 3, 4, 6, 7, 8, 9, 10}) {
            CallbackAdapter check = new CallbackAdapter(null, kind, null);
            check.invoke(new PlaybackListener() {});
            try {
                check.invoke(null);
                fail();
            } catch (NullPointerException expected) {
            }
        }
        RecordingListener listener = new RecordingListener();
        CallbackAdapter resize = new CallbackAdapter(null, 11, new Offsets(1280, 720));
        // With no pending format on the listener, kind 11 must do nothing and must not throw.
        resize.invoke(listener);
        MultiProtocolHandler known = new MultiProtocolHandler(format(640, 480), 4, "tag", 2);
        listener.pendingFormat = known;
        // A pending format whose sides are both known stays the very same object.
        resize.invoke(listener);
        assertSame(known, listener.pendingFormat);
        // With height -1 the pending handler is replaced by a new one whose format takes the
        // offsets' 1280x720, while index 4 and extra tag carry over from the old handler.
        listener.pendingFormat = new MultiProtocolHandler(format(640, -1), 4, "tag", 2);
        resize.invoke(listener);
        MultiProtocolHandler pending = listener.pendingFormat;
        MediaFormat resized = (MediaFormat) pending.payload;
        assertEquals("1280x720 4 tag", resized.width + "x" + resized.height + " " + pending.index + " " + pending.extra);

        model.UpdateInfo update = new model.UpdateInfo() {};
        Object[] received = new Object[2];
        // Kind 21 passes the session state's handle, 42, and the stored update to the session
        // listener as its two arguments.
        new CallbackAdapter(new session.SessionState(42L), 21, update).invoke((session.SessionListener) (handle, info) -> {
            received[0] = handle;
            received[1] = info;
        });
        assertEquals(42L, received[0]);
        assertSame(update, received[1]);
    }

    @Test
    public void startAppIdInitSubmitsOnceWhenEnabledAndReportsFailures() {
        List<Runnable> submitted = new ArrayList<>();
        // Submitted tasks are only queued, so the test decides when init runs and can count how
        // many times it was submitted.
        SdkCore.setExecutor(submitted::add);
        AppEventTracker.started = false;
        FeatureFlags.autoInit.set(false);
        CallbackAdapter start = new CallbackAdapter(new settings.AppSettings(true), 0, "app");
        start.startAppIdInit();
        FeatureFlags.autoInit.set(true);
        new CallbackAdapter(new settings.AppSettings(false), 0, "app").startAppIdInit();
        new CallbackAdapter(null, 0, "app").startAppIdInit();
        // Nothing is queued while autoInit is off, when the settings pass false, or when there are
        // no settings at all.
        assertTrue(submitted.isEmpty());
        start.startAppIdInit();
        start.startAppIdInit();
        // Two calls with autoInit on queue a single task, and running that task sets the app id to
        // the adapter's argument.
        assertEquals(1, submitted.size());
        submitted.get(0).run();
        assertEquals("app", SdkCore.appId);

        // An executor that throws must not let the exception out of startAppIdInit.
        SdkCore.setExecutor(task -> {
            throw new RuntimeException();
        });
        AppEventTracker.started = false;
        start.startAppIdInit();
        SdkCore.setExecutor(submitted::add);
        AppEventTracker.started = false;
        start.startAppIdInit();
        // Even with started reset and a working executor again, this call queues nothing after the
        // failed attempt, so the list still holds only the first task.
        assertEquals(1, submitted.size());
    }

    /**
     * Builds an item equal to the base except at position changed: an int field there becomes 9
     * and a sizing or bounds field becomes a fresh object, while -1 changes nothing.
     */
    static TrackedItem tracked(int changed, Sizing sizing, Bounds bounds) {
        Sizing otherSizing = new Sizing() {};
        Bounds otherBounds = new Bounds() {};
        return new TrackedItem(changed == 0 ? 9 : 1, changed == 1 ? otherSizing : sizing, changed == 2 ? 9 : 2, changed == 3 ? otherBounds : bounds, changed == 4 ? 9 : 3,
                changed == 5 ? otherSizing : sizing, changed == 6 ? 9 : 4, changed == 7 ? otherBounds : bounds, changed == 8 ? 9 : 5, changed == 9 ? 9 : 6);
    }

    @Test
    public void trackedItemEqualityCoversAllTenFields() {
        Sizing sizing = new Sizing() {};
        Bounds bounds = new Bounds() {};
        TrackedItem item = tracked(-1, sizing, bounds);
        assertEquals(item, tracked(-1, sizing, bounds));
        assertEquals(item.hashCode(), tracked(-1, sizing, bounds).hashCode());
        // Each of the ten positions must break equality on its own, so equals compares every
        // field; the hash is compared only for the equal pair.
        for (int field = 0; field < 10; field++) {
            assertNotEquals(item, tracked(field, sizing, bounds));
        }
        // Comparing with an object of another type must return false rather than throw.
        assertNotEquals(item, "item");
    }
}
