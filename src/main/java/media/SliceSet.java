package media;

/** The formats of one track group. */
public final class SliceSet {
    public final int length;
    public final MediaFormat[] formats;

    public SliceSet(MediaFormat... formats) {
        this.formats = formats;
        length = formats.length;
    }
}
