/*
 * Reads a byte array in order through one cursor that every read and skip moves forward.
 */
package parsing;

/** Reads bytes in order from a byte array. */
public final class ByteReader {
    private final byte[] data;
    private int position;

    public ByteReader(byte[] data) {
        this.data = data;
    }

    public int readUnsignedByte() {
        // Masking with 0xFF maps signed bytes to 0 to 255, so byte -1 reads as 255.
        return data[position++] & 0xFF;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    public void readBytes(byte[] target, int offset, int length) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }
}
