package app.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.net.ProtocolException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiProtocolHandlerTest {

    @Test
    public void statusLineParsesAndPrintsBack() {
        MultiProtocolHandler http = MultiProtocolHandler.parseStatusLine("HTTP/1.1 404 Not Found");
        assertEquals(404, http.index);
        assertEquals("Not Found", http.extra);
        assertEquals("HTTP/1.1 404 Not Found", http.toString());
        assertEquals("HTTP/1.0 200 OK", MultiProtocolHandler.parseStatusLine("ICY 200 OK").toString());
        assertThrows(ProtocolException.class, () -> MultiProtocolHandler.parseStatusLine("HTTP/1.2 200 OK"));
        assertEquals("pool-worker-3", new MultiProtocolHandler("pool", 3, "worker", 22).toString());
    }
}
