package selection;

/** A viewport of Integer.MAX_VALUE in either dimension means no viewport. */
public final class SelectionParams {
    public final int viewportWidth;
    public final int viewportHeight;
    public final boolean viewportRotatable;

    public SelectionParams(int viewportWidth, int viewportHeight, boolean viewportRotatable) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.viewportRotatable = viewportRotatable;
    }
}
