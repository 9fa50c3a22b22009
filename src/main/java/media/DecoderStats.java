package media;

/** Counters a decoder keeps while it runs. */
public class DecoderStats {
    /**
     * Entering the lock makes the counters written on the decoder's thread visible to the thread
     * that reads them next.
     */
    public synchronized void sync() {
    }
}
