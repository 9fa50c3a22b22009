package mediautil;

/** Told once per batch of events, with the flags of the events reported together. */
public interface ResultListener {
    void onResult(Object holder, media.Flags result);
}
