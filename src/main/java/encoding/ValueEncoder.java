package encoding;

import java.io.IOException;

/**
 * Encodes a value into the encoder context passed with it.
 */
public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
