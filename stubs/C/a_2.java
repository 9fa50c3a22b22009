// Stands in for a FLAC reader's holder of the sample number read from a frame header.
package C;

public final class a_2 {
    public long a;
}
