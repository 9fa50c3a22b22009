package media;

/** Counters a decoder keeps while it runs; handed in by the caller. */
public interface DecoderStats {
    /** Makes the counters written on the decoder's thread visible to the thread that reads them next. */
    void sync();
}
