/*
 * Collects static one-line wrappers around Android and JDK calls for job work items, audio focus,
 * autofill, binder lookup and locale matching. Each forwards its arguments with no checks of its
 * own. JobWorkItem, AudioFocusRequest and AutofillManager exist only from Android 8.0 (API 26), so
 * callers must guard those by SDK level.
 */
package messaging;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.IBinder;
import android.view.View;
import android.view.autofill.AutofillManager;

import java.util.ArrayList;
import java.util.Locale;

import service.BinderSource;

// thin wrappers around Android platform calls
public abstract class PlatformCalls {

    public static JobWorkItem createJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static IBinder binderOf(BinderSource binder) {
        return binder.getBinder();
    }

    public static AutofillManager.AutofillCallback castAutofillCallback(Object callback) {
        return (AutofillManager.AutofillCallback) callback;
    }

    public static Locale.LanguageRange createLanguageRange(String range) {
        return new Locale.LanguageRange(range);
    }

    public static Locale lookupLocale(ArrayList locales, ArrayList ranges) {
        // The arguments are swapped on purpose: Locale.lookup takes the priority ranges first and
        // the candidate locales second, and it returns null when nothing matches.
        return Locale.lookup(ranges, locales);
    }

    public static void noOp() {}

    public static void enqueueWork(JobScheduler scheduler, JobInfo info, JobWorkItem item) {
        // JobScheduler.enqueue adds the item to the job described by info and may merge it into an
        // already pending job with the same id.
        scheduler.enqueue(info, item);
    }

    public static void abandonAudioFocus(AudioManager manager, AudioFocusRequest request) {
        manager.abandonAudioFocusRequest(request);
    }

    public static void enableAutofill(View view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }
}
