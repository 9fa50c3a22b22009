package media;

/** A horizontal and a vertical extent. */
public final class Offsets {
    public final int horizontal;
    public final int vertical;

    public Offsets(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
