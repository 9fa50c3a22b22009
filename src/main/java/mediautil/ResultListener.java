package mediautil;

/** Told once per batch of events, with the flags of the events reported together. */
public interface ResultListener {
    void onResult(Object listener, media.Flags flags);
}
