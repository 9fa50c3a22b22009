package encoding;

import java.io.IOException;

/**
 * Receives the fields an encoder writes.
 */
public interface EncoderContext {
    void add(FieldSpec field, Object value) throws IOException;
}
