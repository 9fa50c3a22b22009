package media;

/** The flags of the playback events reported together. */
public final class Flags extends dispatch.FlagSet {
    public Flags(int... flags) {
        super(flags);
    }
}
