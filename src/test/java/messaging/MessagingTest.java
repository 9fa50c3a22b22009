/*
 * Checks several messaging helpers under Robolectric. InstanceIdCallable builds a new client per
 * call while reusing one cache. IntentBinder runs a bound intent on the handler's executor only
 * for the caller's own uid. MessagingEventEncoder writes the payload as a single tagged field.
 * PlatformCalls forwards to the Android and java.util APIs.
 */
package messaging;

import static org.junit.Assert.*;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Process;
import android.view.View;
import android.view.autofill.AutofillManager;
import org.robolectric.RuntimeEnvironment;
import encoding.EncoderContext;
import encoding.FieldSpec;
import events.ClientEvent;
import events.ClientEventData;
import annotations.ProtoField;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBinder;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void callSharesCacheWhileClientIsReferenced() {
        // One worker thread, shut down at the end of the test.
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
        // Every call builds a new client, but both clients share one cache. That cache reads from
        // the shared preferences named here in mode 0 and uses the given executor.
        InstanceIdCallable callable = new InstanceIdCallable(context, null, null, null, executor);
        InstanceIdClient first = (InstanceIdClient) callable.call();
        InstanceIdClient second = (InstanceIdClient) callable.call();
        assertNotSame(first, second);
        assertSame(first.cache, second.cache);
        assertSame(context.getSharedPreferences("com.google.android.gms.appid", 0), first.cache.queue.preferences);
        assertSame(executor, first.cache.queue.executor);
        // With instanceRef cleared, the next call cannot reuse the old cache and builds a new one.
        InstanceIdCache.instanceRef.clear(); // as when no client holds the cache any more
        assertNotSame(first.cache, ((InstanceIdClient) callable.call()).cache);
        executor.shutdown();
    }

    @Test
    public void boundIntentIsHandledOnHandlerExecutorThenTaskCompletes() {
        List<Object> seen = new ArrayList<>();
        MessagingHandler handler = new MessagingHandler() {
            @Override
            public void handleIntent(Intent intent) {
                seen.add(intent);
            }
        };
        // The executor records its use and runs the command inline, so the order "executor" before
        // the intent shows the intent is handled through it.
        handler.executor = command -> {
            seen.add("executor");
            command.run();
        };
        support.ValueHolder holder = new support.ValueHolder() {};
        holder.value = handler;
        IntentTask task = new IntentTask(new Intent("push"));
        new IntentBinder(holder).handleBoundIntent(task);
        assertEquals(List.of("executor", task.intent), seen);
        assertTrue(task.completionSource.getTask().isSuccessful());

        // A calling uid other than this process's own makes handleBoundIntent throw
        // SecurityException before the task is completed.
        ShadowBinder.setCallingUid(Process.myUid() + 1);
        IntentTask refused = new IntentTask(new Intent("push"));
        assertThrows(SecurityException.class, () -> new IntentBinder(holder).handleBoundIntent(refused));
        assertFalse(refused.completionSource.getTask().isComplete());
    }

    @Test
    public void encoderWritesOnlyPayloadUnderTagOne() throws Exception {
        ClientEventData payload = new ClientEventData() {};
        ClientEvent event = new ClientEvent() {};
        event.payload = payload;
        List<Object> written = new ArrayList<>();
        EncoderContext encoderContext = (field, value) -> {
            written.add(field);
            written.add(value);
        };
        MessagingEventEncoder.INSTANCE.encode(event, encoderContext);
        FieldSpec field = (FieldSpec) written.get(0);
        assertEquals("messagingClientEvent", field.name);
        assertEquals(1, ((ProtoField) field.properties.get(ProtoField.class)).tag());
        // Exactly one field and its value are written, so nothing else of the event reaches the
        // encoder context. The field is named messagingClientEvent and carries proto tag 1.
        assertEquals(List.of(field, payload), written);
        assertNotNull(MessagingEventExtensionEncoder.INSTANCE);
    }

    @Test
    public void platformCallsReachThePlatform() {
        Intent intent = new Intent("work");
        JobWorkItem item = PlatformCalls.createJobWorkItem(intent);
        assertSame(intent, item.getIntent());
        Binder binder = new Binder();
        assertSame(binder, PlatformCalls.binderOf(() -> binder));
        AutofillManager.AutofillCallback callback = new AutofillManager.AutofillCallback() {};
        assertSame(callback, PlatformCalls.castAutofillCallback(callback));
        assertThrows(ClassCastException.class, () -> PlatformCalls.castAutofillCallback("text"));
        Locale.LanguageRange range = PlatformCalls.createLanguageRange("en-US");
        // The language range comes back lower-cased, so "en-US" reads as "en-us".
        assertEquals("en-us", range.getRange());
        ArrayList<Locale> locales = new ArrayList<>(List.of(Locale.FRANCE, Locale.US));
        // Lookup returns the first listed locale matching the range, which is US rather than
        // France here.
        assertEquals(Locale.US, PlatformCalls.lookupLocale(locales, new ArrayList<>(List.of(range))));
        JobScheduler scheduler = context.getSystemService(JobScheduler.class);
        JobInfo info = new JobInfo.Builder(7, new ComponentName(context, "Job")).setOverrideDeadline(1000).build();
        // The job is enqueued with its work item; the scheduler then holds one pending job with id
        // 7.
        PlatformCalls.enqueueWork(scheduler, info, item);
        assertEquals(7, scheduler.getAllPendingJobs().get(0).getId());
        AudioManager audio = context.getSystemService(AudioManager.class);
        AudioFocusRequest request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).build();
        PlatformCalls.abandonAudioFocus(audio, request);
        assertSame(request, shadowOf(audio).getLastAbandonedAudioFocusRequest());
        View view = new View(context);
        PlatformCalls.enableAutofill(view);
        assertEquals(View.IMPORTANT_FOR_AUTOFILL_YES, view.getImportantForAutofill());
        // Three minutes is 3 × 60 × 1000 = 180000 milliseconds.
        assertEquals(180000L, TimeConstants.THREE_MINUTES_MILLIS);
    }
}
