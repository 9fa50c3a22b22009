package collect;

/** Entry points for building frozen lists. */
public final class Lists {
    private Lists() {
    }

    public static ListBuilder builder() {
        return new ListBuilder();
    }
}
