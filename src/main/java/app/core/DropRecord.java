package app.core;

/** A number of events from one source dropped for one reason. */
public final class DropRecord {
    public final String key;
    public final reporting.DropReason reason;
    public final long count;

    public DropRecord(String key, reporting.DropReason reason, long count, int kind) {
        this.key = key;
        this.reason = reason;
        this.count = count;
    }
}
