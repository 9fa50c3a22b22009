package appevents;

public final class AppEventTracker {
    public static final AppEventTracker INSTANCE = new AppEventTracker();
    /** Set once the app-id task has been submitted. */
    public static volatile boolean started;

    private AppEventTracker() {
    }
}
