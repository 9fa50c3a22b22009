package app.core;

/** A number of events from one source dropped for one reason. */
public final class DropRecord {
    public final String logSource;
    public final reporting.DropReason reason;
    public final long count;

    public DropRecord(String logSource, reporting.DropReason reason, long count, int kind) {
        this.logSource = logSource;
        this.reason = reason;
        this.count = count;
    }
}
