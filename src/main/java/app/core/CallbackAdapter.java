/*
 * Adapts many callback interfaces to one object that holds a source, a target and an integer kind,
 * all fixed at construction. Each callback casts source and target to the types that callback
 * needs. Callbacks that serve several uses pick their branch from kind. The main paths are sizing
 * video and text track slices, replying to method-channel results when tasks complete, deleting
 * stored events or recording dropped ones, handing a ready file to its receiver, and starting
 * app-event tracking. The three fields are the only state, so a kind paired with the wrong source
 * or target types fails with ClassCastException at the first cast.
 */
package app.core;

import media.Offsets;
import media.Player;
import media.SliceSet;

import compat.Guards;

import collect.FrozenList;
import collect.ListBuilder;
import collect.Lists;

import android.content.Intent;
import android.graphics.Point;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import app.stream.MultiProtocolHandler;

import com.applovin.applovin_max.AppLovinMAX;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.internal.measurement.o2_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import session.SessionListener;
import session.SessionState;

public final class CallbackAdapter implements mediautil.ResultListener, mediautil.ListenerEvent, selection.SliceFactory, AppLovinSdk.SdkInitializationListener, fileio.FileCallback, sync.Section, dispatch.BatchListener, dispatch.DispatchEvent, OnCompleteListener {
    /**
     * Selects the branch: 19 or other in flushPending, 12 or other in createSlices, 0, 1 or other
     * in onComplete, and the listed codes in invoke.
     */
    public final int kind;
    public final Object source;
    public final Object target;

    public CallbackAdapter(Object source, int kind, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override // mediautil.ResultListener
    public void onResult(Object listener, media.Flags flags) {
        EventCollector collector = (EventCollector) this.source;
        Player player = (Player) this.target;
        // Combines the incoming flags with the collector's event times, then delivers them to the
        // listener together with the player.
        o2_2 events = new o2_2(flags, collector.eventTimes);
        ((MetricsListener) listener).onEvents(player, events);
    }

    @Override // fileio.FileCallback
    public void onFileReady(File file) {
        files.FileReceiver receiver = (files.FileReceiver) this.source;
        files.FileSource fileSource = (files.FileSource) this.target;
        // Both checks run before any field of the receiver is written, so a null leaves it
        // untouched.
        checks.Params.notNull(receiver, "$slave");
        checks.Params.notNull(file, "file");
        // Origin and file are stored before onReady runs, so the runnable can read them; a
        // receiver with no onReady just keeps the values.
        receiver.origin = fileSource;
        receiver.file = file;
        Runnable runnable = receiver.onReady;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override // dispatch.BatchListener
    public void applyBatchState(Object listener, dispatch.FlagSet flagSet) {
        tracking.Tracker tracker = (tracking.Tracker) this.source;
        Guards.verify(listener);
        SparseArray entries = tracker.entries;
        SparseBooleanArray bits = flagSet.bits;
        // Collects the tracker entry for each key in the flag set into a new sparse array, keyed
        // the same way.
        SparseArray selected = new SparseArray(bits.size());
        for (int i = 0; i < bits.size(); i++) {
            int key = flagSet.get(i);
            tracking.TrackerEntry entry = (tracking.TrackerEntry) entries.get(key);
            // A key with no entry in the tracker yields null here, and getClass then throws
            // NullPointerException.
            entry.getClass();
            selected.append(key, entry);
        }
        throw null;
    }

    @Override // sync.Section
    public Object flushPending() {
        Object value = this.target;
        upload.Uploader uploader = (upload.Uploader) this.source;
        // Kind 19 deletes events by id; any other kind records dropped-event counts.
        switch (kind) {
            case 19:
                Iterable ids = (Iterable) value;
                store.EventStore eventStore = (store.EventStore) uploader.eventStore;
                eventStore.getClass();
                // With no ids, no statement is compiled or run; both paths return null.
                if (ids.iterator().hasNext()) {
                    // toInList renders the ids as the parenthesised list that is appended after
                    // IN.
                    eventStore.database().compileStatement("DELETE FROM events WHERE _id in " + store.EventStore.toInList(ids)).execute();
                    return null;
                }
                return null;
            default:
                // Keys are event names and values are Integer counts.
                Map counts = (Map) value;
                uploader.getClass();
                for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                    // Each entry becomes one drop record with reason INVALID_PAYLOD and the
                    // constant 2; the Integer count is widened to long.
                    long count = ((Integer) entry.getValue()).intValue();
                    reporting.DropReason reason = reporting.DropReason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    store.EventStore clientStore = (store.EventStore) uploader.clientStore;
                    clientStore.getClass();
                    clientStore.record(new DropRecord(key, reason, count, 2));
                }
                return null;
        }
    }

    @Override // selection.SliceFactory
    public FrozenList createSlices(int groupIndex, SliceSet sliceSet, int[] supportFlags) {
        Object targetObject = this.target;
        Object sourceObject = this.source;
        // Kind 12 builds video slices; any other kind builds text slices for one language.
        switch (kind) {
            case 12:
                selection.SelectionParams params = (selection.SelectionParams) sourceObject;
                int[] groupSupports = (int[]) targetObject;
                int groupSupport = groupSupports[groupIndex];
                int viewportWidth = params.viewportWidth;
                int viewportHeight = params.viewportHeight;
                // Stays at MAX_VALUE when either viewport side is unbounded, and then every slice
                // is marked as within the size limit.
                int maxPixels = Integer.MAX_VALUE;
                if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                    // Smallest pixel count among formats that fill the viewport to within 2%
                    int smallestPixels = Integer.MAX_VALUE;
                    for (int i = 0; i < sliceSet.length; i++) {
                        media.MediaFormat format = sliceSet.formats[i];
                        int width = format.width;
                        if (width > 0) {
                            int height = format.height;
                            if (height > 0) {
                                int fitWidth = viewportWidth;
                                int fitHeight = viewportHeight;
                                // When the viewport may rotate and the format's orientation
                                // differs from it, the viewport sides are swapped before fitting.
                                if (params.viewportRotatable && (width > height) != (viewportWidth > viewportHeight)) {
                                    fitWidth = viewportHeight;
                                    fitHeight = viewportWidth;
                                }
                                int scaledByHeight = width * fitHeight;
                                int scaledByWidth = height * fitWidth;
                                // Computes the largest size with the format's aspect ratio that
                                // fits inside the viewport, rounding the derived side up. For
                                // 1280x720 in 1920x1080, both products are 1382400, so the point
                                // is (1920, 1080).
                                Point point = scaledByHeight >= scaledByWidth ? new Point(fitWidth, mediautil.MathUtil.ceilDivide(scaledByWidth, width)) : new Point(mediautil.MathUtil.ceilDivide(scaledByHeight, height), fitHeight);
                                int formatWidth = sliceSet.formats[i].width;
                                int pixels = formatWidth * height;
                                // Counts a format only if it reaches 98% of that fitted size on
                                // both sides. In 1920x1080, a 1920x1080 format passes (1881 and
                                // 1058 are the thresholds), but 1280x720 does not.
                                if (formatWidth >= ((int) (point.x * 0.98f)) && height >= ((int) (point.y * 0.98f)) && pixels < smallestPixels) {
                                    smallestPixels = pixels;
                                }
                            }
                        }
                    }
                    // If no format qualifies, smallestPixels is still MAX_VALUE and no slice is
                    // limited.
                    maxPixels = smallestPixels;
                }
                ListBuilder builder = Lists.builder();
                for (int i = 0; i < sliceSet.length; i++) {
                    int pixelCount = sliceSet.formats[i].pixelCount();
                    // The last flag is true when there is no limit, or when the pixel count is
                    // known and at most maxPixels. With the limit 2073600 from the example,
                    // 3840x2160 gets false and 1280x720 gets true. An unknown count (-1) gets
                    // false unless there is no limit.
                    builder.add(new selection.VideoSlice(groupIndex, sliceSet, i, params, supportFlags[i], groupSupport, maxPixels == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixels)));
                }
                return builder.build();
            default:
                selection.SelectionParams textParams = (selection.SelectionParams) sourceObject;
                String language = (String) targetObject;
                ListBuilder textBuilder = Lists.builder();
                for (int i = 0; i < sliceSet.length; i++) {
                    // Every text slice gets the same params and language; only the format index
                    // and support flag differ.
                    textBuilder.add(new selection.TextSlice(groupIndex, sliceSet, i, textParams, supportFlags[i], language));
                }
                return textBuilder.build();
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        Object targetObject = this.target;
        Object sourceObject = this.source;
        switch (kind) {
            // Kind 0 ignores the task and passes the stored intent to its handler.
            case 0:
                ((messaging.IntentHandler) sourceObject).handle((Intent) targetObject);
                return;
            case 1:
                review.ReviewPlugin reviewPlugin = (review.ReviewPlugin) sourceObject;
                channel.MethodResult reviewResult = (channel.MethodResult) targetObject;
                reviewPlugin.getClass();
                // A failed request still replies with success(FALSE) rather than an error. Only a
                // successful request keeps the ReviewInfo on the plugin.
                if (task.isSuccessful()) {
                    Log.i("InAppReviewPlugin", "onComplete: Successfully requested review flow");
                    reviewPlugin.reviewInfo = (reviewapi.ReviewInfo) task.getResult();
                    ((bridge.ReplyResult) reviewResult).success(Boolean.TRUE);
                    return;
                }
                Log.w("InAppReviewPlugin", "onComplete: Unsuccessfully requested review flow");
                ((bridge.ReplyResult) reviewResult).success(Boolean.FALSE);
                return;
            default:
                push.MessagingPlugin messagingPlugin = (push.MessagingPlugin) sourceObject;
                channel.MethodResult messagingResult = (channel.MethodResult) targetObject;
                messagingPlugin.getClass();
                // A successful task forwards its result unchanged as the reply.
                if (task.isSuccessful()) {
                    Object result = task.getResult();
                    ((bridge.ReplyResult) messagingResult).success(result);
                    return;
                }
                Throwable exception = task.getException();
                // Without an exception the third error argument is null, while the details map
                // carries a fixed fallback message instead.
                String message = exception != null ? exception.getMessage() : null;
                HashMap details = new HashMap();
                details.put("code", "unknown");
                if (exception != null) {
                    details.put("message", exception.getMessage());
                } else {
                    details.put("message", "An unknown error has occurred.");
                }
                ((bridge.ReplyResult) messagingResult).error(details, "firebase_messaging", message);
                return;
        }
    }

    @Override // com.applovin.sdk.AppLovinSdk.SdkInitializationListener
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // Forwards the stored plugin, the pending result and the configuration to AppLovinMAX.b.
        AppLovinMAX.b((AppLovinMAX) this.source, (channel.MethodResult) this.target, appLovinSdkConfiguration);
    }

    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                ((PlaybackListener) listener).getClass();
                return;
            case 1:
                ((PlaybackListener) listener).getClass();
                return;
            case 2:
                ((PlaybackListener) listener).getClass();
                return;
            case 3:
                ((PlaybackListener) listener).getClass();
                return;
            case 4:
                ((PlaybackListener) listener).getClass();
                return;
            case 5:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 20:
            case 24:
                Guards.verify(listener);
                throw null;
            case 6:
                ((PlaybackListener) listener).getClass();
                return;
            case 7:
                ((PlaybackListener) listener).getClass();
                return;
            case 8:
                ((PlaybackListener) listener).getClass();
                return;
            case 9:
                ((PlaybackListener) listener).getClass();
                return;
            case 10:
                ((PlaybackListener) listener).getClass();
                return;
            case 11:
                // Kind 11 gives a pending format with unknown height (-1) the width and height
                // from the offsets.
                Offsets offsets = (Offsets) this.target;
                MetricsListener metricsListener = (MetricsListener) listener;
                MultiProtocolHandler pending = metricsListener.pendingFormat;
                if (pending != null) {
                    media.MediaFormat format = (media.MediaFormat) pending.payload;
                    if (format.height == -1) {
                        media.MediaFormatBuilder formatBuilder = format.buildUpon();
                        formatBuilder.width = offsets.horizontal;
                        formatBuilder.height = offsets.vertical;
                        media.MediaFormat resized = new media.MediaFormat(formatBuilder);
                        // The pending handler is replaced, not changed, and keeps its index and
                        // extra. For offsets 1920 and 1080, a format with height -1 becomes
                        // 1920x1080.
                        metricsListener.pendingFormat = new MultiProtocolHandler(resized, pending.index, (String) pending.extra, 2);
                    }
                }
                int horizontal = offsets.horizontal;
                return;
            case 21:
                SessionState state = (SessionState) this.source;
                model.UpdateInfo update = (model.UpdateInfo) this.target;
                SessionListener sessionListener = (SessionListener) listener;
                // Passes the update along with the session state's handle.
                sessionListener.onUpdate(state.handle, update);
                return;
            case 22:
            case 23:
            case 25:
            case 26:
            case 27:
            case 28:
            default:
                Guards.verify(listener);
                throw null;
        }
    }

    public void startAppIdInit() {
        settings.AppSettings appSettings = (settings.AppSettings) this.source;
        String appId = (String) this.target;
        // Each stage runs only while CrashGuard has not disabled the class or instance it guards,
        // and any Throwable is reported to CrashGuard instead of being thrown.
        if (!safety.CrashGuard.isDisabled(appevents.AppEventTracker.class)) {
            try {
                checks.Params.notNull(appId, "$appId");
                // Null settings count as disabled.
                boolean settingsEnabled = appSettings != null && appSettings.enabled;
                boolean autoInit = false;
                if (!safety.CrashGuard.isDisabled(platform.FeatureFlags.class)) {
                    try {
                        platform.FeatureFlags.INSTANCE.load();
                        // If the flags fail to load, autoInit stays false and the task is not
                        // started.
                        autoInit = platform.FeatureFlags.autoInit.isEnabled();
                    } catch (Throwable error) {
                        safety.CrashGuard.report(platform.FeatureFlags.class, error);
                    }
                }
                if (settingsEnabled && autoInit) {
                    appevents.AppEventTracker instance = appevents.AppEventTracker.INSTANCE;
                    if (!safety.CrashGuard.isDisabled(instance)) {
                        try {
                            // started is set before the task is submitted, so later calls that see
                            // it true submit nothing.
                            if (!appevents.AppEventTracker.started) {
                                appevents.AppEventTracker.started = true;
                                platform.SdkCore.executor().execute(new tasks.AppIdTask(appId, 1));
                            }
                        } catch (Throwable failure) {
                            safety.CrashGuard.report(instance, failure);
                        }
                    }
                }
            } catch (Throwable outer) {
                safety.CrashGuard.report(appevents.AppEventTracker.class, outer);
            }
        }
    }
}
