/*
 * Tracks a byte index plus a bit index within that byte. setPosition splits an absolute bit
 * position into the two, and readBits pulls bits one at a time, advancing through skipBits.
 */
package bits;

/** Reads values bit by bit, most significant bit first, from a byte array. */
public final class BitReader {
    public final byte[] data;
    private int byteOffset;
    private int bitOffset;

    public BitReader(byte[] data, int limit) {
        this.data = data;
    }

    public void setPosition(int bitPosition) {
        // Example: bit position 13 gives byte 1, bit 5.
        byteOffset = bitPosition / 8;
        bitOffset = bitPosition % 8;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            // Bit offset 0 is the byte's top bit, and each new bit enters the value at its low
            // end.
            value = (value << 1) | ((data[byteOffset] >> (7 - bitOffset)) & 1);
            skipBits(1);
        }
        return value;
    }

    public void skipBits(int count) {
        int position = bitOffset + count;
        byteOffset += position / 8;
        bitOffset = position % 8;
    }
}
