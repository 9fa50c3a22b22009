package results;

/** The value a channel call that returns nothing succeeds with. */
public final class NoResult {
    public static final NoResult INSTANCE = new NoResult();

    private NoResult() {
    }
}
