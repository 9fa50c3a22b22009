// Stands in for a media library's RTSP message sender: writes each message as CRLF-separated lines.
package U4;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class z_2 implements Closeable {
    private final OutputStream outputStream;

    public z_2(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    /**
     * Writes on the caller's thread and rethrows failures; the library's sender writes on its own
     * thread.
     */
    public void b(List<String> message) {
        try {
            outputStream.write(String.join("\r\n", message).getBytes(StandardCharsets.UTF_8));
            outputStream.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() throws IOException {
        outputStream.close();
    }
}
