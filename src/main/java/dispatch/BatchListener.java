package dispatch;

/** Told once per batch of dispatched events, with the flags of the batch. */
public interface BatchListener {
    void applyBatchState(Object listener, FlagSet flagSet);
}
