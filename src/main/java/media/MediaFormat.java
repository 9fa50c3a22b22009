package media;

/** An immutable media format; -1 marks an unknown width or height. */
public final class MediaFormat {
    public final int width;
    public final int height;

    public MediaFormat(MediaFormatBuilder builder) {
        width = builder.width;
        height = builder.height;
    }

    /** A builder holding this format's values. */
    public MediaFormatBuilder buildUpon() {
        MediaFormatBuilder builder = new MediaFormatBuilder();
        builder.width = width;
        builder.height = height;
        return builder;
    }

    /** width * height, or -1 when either is unknown. */
    public int pixelCount() {
        return width == -1 || height == -1 ? -1 : width * height;
    }
}
