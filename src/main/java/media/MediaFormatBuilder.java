/*
 * Holds a MediaFormat's width and height, both starting unknown (-1).
 */
package media;

public final class MediaFormatBuilder {
    public int width = -1;
    public int height = -1;
}
