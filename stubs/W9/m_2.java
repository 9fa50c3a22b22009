// Stands in for an ASN.1 library's input stream helpers: tag numbers, lengths and primitive objects.
package W9;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class m_2 {
    /** Universal primitive tag numbers known here, one bit each. */
    private static final long KNOWN_PRIMITIVE_TAGS = 0x5ffc34e6L;

    private m_2() {}

    /** The tag number: the low 5 bits, or with 0x1F the base-128 number in the following bytes. */
    public static int l(InputStream in, int tagByte) throws IOException {
        int tagNumber = tagByte & 0x1F;
        if (tagNumber == 0x1F) {
            int next = in.read();
            if (next < 31) {
                if (next < 0) {
                    throw new EOFException("EOF found inside tag value.");
                }
                throw new IOException("corrupted stream - high tag number < 31 found");
            }
            tagNumber = next & 0x7F;
            if (tagNumber == 0) {
                throw new IOException("corrupted stream - invalid high tag number found");
            }
            while ((next & 0x80) != 0) {
                if (tagNumber >>> 24 != 0) {
                    throw new IOException("Tag number more than 31 bits");
                }
                tagNumber <<= 7;
                next = in.read();
                if (next < 0) {
                    throw new EOFException("EOF found inside tag value.");
                }
                tagNumber |= next & 0x7F;
            }
        }
        return tagNumber;
    }

    /** The contents length, -1 for indefinite; a definite length must stay below the limit unless parsing. */
    public static int e(InputStream in, int limit, boolean isParsing) throws IOException {
        int length = in.read();
        if (length >>> 7 == 0) {
            return length;
        }
        if (length == 0x80) {
            return -1;
        }
        if (length < 0) {
            throw new EOFException("EOF found when length expected");
        }
        if (length == 0xFF) {
            throw new IOException("invalid long form definite-length 0xFF");
        }
        int octets = length & 0x7F;
        length = 0;
        for (int i = 0; i < octets; i++) {
            int octet = in.read();
            if (octet < 0) {
                throw new EOFException("EOF found reading length");
            }
            if (length >>> 23 != 0) {
                throw new IOException("long form definite-length more than 31 bits");
            }
            length = (length << 8) + octet;
        }
        if (length >= limit && !isParsing) {
            throw new IOException("corrupted stream - out of bounds length found: " + length + " >= " + limit);
        }
        return length;
    }

    /**
     * A universal primitive object. Malformed BOOLEAN, INTEGER, ENUMERATED and NULL contents are
     * refused with IllegalArgumentException. The buffers are not reused here.
     */
    public static g_2 b(int tagNumber, u0_2 contents, byte[][] buffers) throws IOException {
        if (tagNumber > 30 || (KNOWN_PRIMITIVE_TAGS >>> tagNumber & 1) == 0) {
            throw new IOException("unknown tag " + tagNumber + " encountered");
        }
        byte[] bytes = contents.b();
        if (tagNumber == 1 && bytes.length != 1) {
            throw new IllegalArgumentException("BOOLEAN value should have 1 byte in it");
        }
        if ((tagNumber == 2 || tagNumber == 10)
                && (bytes.length == 0 || bytes.length > 1 && bytes[0] == bytes[1] >> 7)) {
            throw new IllegalArgumentException("malformed integer");
        }
        if (tagNumber == 5 && bytes.length != 0) {
            throw new IllegalArgumentException("malformed NULL encoding encountered");
        }
        return new c0_2(tagNumber, bytes);
    }
}
