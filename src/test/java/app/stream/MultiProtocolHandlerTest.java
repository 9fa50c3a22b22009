/*
 * Tests MultiProtocolHandler, whose constructors each set up a different role: HTTP-style status
 * lines, RTSP request writing for two client types, hosting lifecycle callbacks with per-callback
 * saved state, a seek step over frame headers, stack-trace trimming, a keyed value sequence that
 * hands removed values to a consumer, ASN.1 object reading, and a lexer for Type 1 style tokens.
 * Each test builds its own instance through the matching constructor and checks results directly,
 * so the tests share no state. The Robolectric runner supplies Uri, Bundle and the main looper.
 */
package app.stream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.ProtocolException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntConsumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MultiProtocolHandlerTest {
    private static final Uri URI = Uri.parse("rtsp://host/media");
    /**
     * The Authorization header expected while the client's credentials are valid.
     */
    private static final String AUTHORIZATION = "Authorization: Basic dXNlcjpwYXNz\r\n";

    @Test
    public void statusLineParsesAndPrintsBack() {
        // index receives the status code and extra the reason phrase.
        MultiProtocolHandler http = MultiProtocolHandler.parseStatusLine("HTTP/1.1 404 Not Found");
        assertEquals(404, http.index);
        assertEquals("Not Found", http.extra);
        assertEquals("HTTP/1.1 404 Not Found", http.toString());
        // An ICY status line is accepted and printed back as HTTP/1.0, while an unknown HTTP minor
        // version is refused.
        assertEquals("HTTP/1.0 200 OK", MultiProtocolHandler.parseStatusLine("ICY 200 OK").toString());
        assertThrows(ProtocolException.class, () -> MultiProtocolHandler.parseStatusLine("HTTP/1.2 200 OK"));
        // This constructor's toString joins the first, third and second arguments with hyphens;
        // the last argument does not appear.
        assertEquals("pool-worker-3", new MultiProtocolHandler("pool", 3, "worker", 22).toString());
    }

    /**
     * Returns everything written so far and empties the buffer, so each assertion sees only output
     * since the previous one.
     */
    private static String sent(ByteArrayOutputStream out) {
        String text = out.toString();
        out.reset();
        return text;
    }

    /** The same requests for either client; the client's session is "s2" and its credentials work until broken. */
    private static void checkRtspRequests(MultiProtocolHandler sender, ByteArrayOutputStream out, IntConsumer setState,
            Runnable breakCredentials) {
        // Each request starts with method, URI, version, user agent and CSeq; the number rises by
        // one per request actually written.
        String head = "%s rtsp://host/media RTSP/1.0\r\nUser-Agent: agent\r\nCSeq: %d\r\n";
        sender.sendDescribeRequest(URI, null);
        // A null session leaves out the Session header; CSeq starts at 0.
        assertEquals(String.format(head, "DESCRIBE", 0) + AUTHORIZATION + "\r\n", sent(out));
        setState.accept(1);
        // In state 1 a pause is refused without writing or using a number, so the PLAY below still
        // gets CSeq 1.
        assertThrows(IllegalStateException.class, () -> sender.sendPauseRequest(URI, "s1"));
        sender.sendPlayWithRange(URI, 1500, "s1");
        // The range 1500 is written as npt=1.500-, the value over 1000 with three decimals.
        String play = head + "Session: %s\r\n" + AUTHORIZATION + "Range: npt=1.500-\r\n\r\n";
        assertEquals(String.format(play, "PLAY", 1, "s1"), sent(out));
        sender.resendWithHeaders();
        // The resend writes the last request again with the next CSeq and the client's session s2
        // in place of s1.
        assertEquals(String.format(play, "PLAY", 2, "s2"), sent(out));
        sender.sendSetTransport(URI, "RTP/AVP;unicast", "s2");
        // In state 1 this stop writes nothing, so PAUSE follows SETUP directly with CSeq 4.
        sender.sendStopRequest(URI, "s2");
        setState.accept(2);
        sender.sendPauseRequest(URI, "s2");
        // Writes a 405 response carrying the given CSeq 7 and the session, without Authorization.
        sender.sendEmptyRequest(7);
        String session = "Session: s2\r\n";
        assertEquals(String.format(head, "SETUP", 3) + session + AUTHORIZATION + "Transport: RTP/AVP;unicast\r\n\r\n"
                + String.format(head, "PAUSE", 4) + session + AUTHORIZATION + "\r\n"
                + "RTSP/1.0 405 Method Not Allowed\r\nUser-Agent: agent\r\nCSeq: 7\r\n" + session + "\r\n", sent(out));
        // Once the credentials hold a user name with a colon, requests go out without
        // Authorization; the next PLAY is numbered 8.
        breakCredentials.run();
        sender.sendPlayRequest(URI, "s2");
        sender.sendStopRequest(URI, "s2");
        // Only one TEARDOWN, CSeq 9, is written; the second stop writes nothing.
        sender.sendStopRequest(URI, "s2");
        assertEquals(String.format(head, "PLAY", 8) + session + "\r\n" + String.format(head, "TEARDOWN", 9) + session
                + "\r\n", sent(out));
    }

    @Test
    public void rtspRequestsFromBothClients() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Credentials and session "s2" are written into the client directly; checkRtspRequests
        // gets one lambda writing the state number into the client and one swapping in credentials
        // with a colon in the user name.
        U4.m_2 client = new U4.m_2("agent", new U4.A_2(out));
        client.k = new U4.v_2("user", "pass");
        client.n = new U4.l_2();
        client.l = "s2";
        checkRtspRequests(new MultiProtocolHandler(client), out, state -> client.o = state,
                () -> client.k = new U4.v_2("us:er", "pass"));
        assertTrue(client.r);
        assertTrue(client.error.getCause() instanceof l4.a0_2);

        // The second client type runs through the same checks with its own fields.
        b2.q_2 typedClient = new b2.q_2("agent", new b2.K_2(out));
        typedClient.k = new U4.v_2("user", "pass");
        typedClient.o = new b2.f_2();
        typedClient.l = "s2";
        checkRtspRequests(new MultiProtocolHandler(typedClient), out, state -> typedClient.p = state,
                () -> typedClient.k = new U4.v_2("us:er", "pass"));
        assertTrue(typedClient.s);
        assertTrue(typedClient.error.getCause() instanceof G1.Q_2);
    }

    /**
     * Records whether onCreate ran and which bundle it got, and writes "state" = "kept" whenever
     * state is saved.
     */
    static final class RecordingCallback extends LifecycleCallback {
        boolean created;
        Bundle savedState;

        RecordingCallback() {
            super(null);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            created = true;
            savedState = savedInstanceState;
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            outState.putString("state", "kept");
        }
    }

    @Test
    public void lifecycleCallbacksGetTheirOwnSavedState() {
        MultiProtocolHandler host = new MultiProtocolHandler(0);
        RecordingCallback first = new RecordingCallback();
        host.addLifecycleCallback("first", first);
        // Tags must be unique, so a second callback under "first" is refused.
        assertThrows(IllegalArgumentException.class, () -> host.addLifecycleCallback("first", new RecordingCallback()));
        Bundle saved = new Bundle();
        // Each callback saves into its own bundle, stored under its tag inside saved.
        host.dispatchSaveInstanceState(saved);
        Bundle lateState = new Bundle();
        // A bundle under "late" stands in the saved state for a callback that is only added after
        // creation.
        saved.putBundle("late", lateState);
        host.dispatchCreate(saved);
        // dispatchCreate hands first its own sub-bundle, not the outer one.
        assertEquals("kept", first.savedState.getString("state"));
        RecordingCallback late = new RecordingCallback();
        // Added after dispatchCreate, the callback is not created at once; its onCreate is posted
        // to the main looper and receives the "late" bundle itself.
        host.addLifecycleCallback("late", late);
        assertFalse(late.created);
        ShadowLooper.idleMainLooper();
        assertSame(lateState, late.savedState);
    }

    /**
     * In-memory input with a read position and a separate peek position; d, n and f report read
     * position, peek position and length, q moves the peek position forward and i resets it to the
     * read position.
     */
    static final class ByteInput implements n2.r_2 {
        final byte[] data;
        long position;
        long peekPosition;

        ByteInput(byte[] data, long position) {
            this.data = data;
            this.position = position;
            peekPosition = position;
        }

        public long d() { return position; }
        public long n() { return peekPosition; }
        public long f() { return data.length; }
        public void q(int length) { peekPosition += length; }
        public void i() { peekPosition = position; }

        public void p(byte[] target, int offset, int length) {
            System.arraycopy(data, (int) peekPosition, target, offset, length);
            peekPosition += length;
        }

        /**
         * Copies at most what remains, e.g. 10 asked at peek 55 of 60 gives 5, and returns -1 once
         * the peek position is at the end.
         */
        public int g(byte[] target, int offset, int length) {
            int available = (int) Math.min(length, data.length - peekPosition);
            if (available <= 0) {
                return -1;
            }
            p(target, offset, available);
            return available;
        }
    }

    @Test
    public void flacSeekStepFindsFramesByHeader() {
        // Frames of 4096 samples at 0, 20 and 40 (44.1 kHz, 2 channels, 16 bits); a decoy with a bad CRC at 10.
        byte[] data = new byte[60];
        int[] crcs = {0xC2, 0xC5, 0xCC, 0x00};
        // The fourth header lands at byte 10, between the real frames; each header's fifth byte is
        // its loop index.
        int[] offsets = {0, 20, 40, 10};
        for (int frame = 0; frame < 4; frame++) {
            byte[] header = {(byte) 0xFF, (byte) 0xF8, (byte) 0xC9, 0x18, (byte) frame, (byte) crcs[frame]};
            System.arraycopy(header, 0, data, offsets[frame], 6);
        }
        n2.w_2 streamInfo = new n2.w_2(4096, 10, 44100, 2, 16, 12288);
        MultiProtocolHandler seeker = new MultiProtocolHandler(streamInfo, 0xFFF8);
        // Target sample 100 lies in the first frame, samples 0 to 4095; the expected result is
        // type 0 at byte 0.
        n2.h_2 inFrame = seeker.b(new ByteInput(data, 0), 100);
        assertEquals(0, inFrame.type);
        assertEquals(0, inFrame.bytePositionToUpdate);
        // Target 5000 lies in the second frame, so the expected result carries its first sample
        // 4096 and byte 20, with type -2.
        n2.h_2 after = seeker.b(new ByteInput(data, 0), 5000);
        assertEquals(Arrays.asList(-2, 4096L, 20L), Arrays.asList(after.type, after.timestampToUpdate, after.bytePositionToUpdate));
        // Starting at byte 20, target 100 lies before the frame found there, so type -1 comes with
        // that frame's sample 4096 and byte 20.
        n2.h_2 before = seeker.b(new ByteInput(data, 20), 100);
        assertEquals(Arrays.asList(-1, 4096L, 20L), Arrays.asList(before.type, before.timestampToUpdate, before.bytePositionToUpdate));
        ByteInput input = new ByteInput(data, 10);
        // The decoy at 10 is passed over and the frame at 20 gives sample 4096.
        assertEquals(4096, seeker.findNextFrameSampleNumber(input));
        // One byte past the last frame's start no header follows; the search runs to the end,
        // leaving peek at 60, and gives 12288, three frames of 4096 samples.
        input.peekPosition = 41;
        assertEquals(12288, seeker.findNextFrameSampleNumber(input));
        assertEquals(60, input.peekPosition);
    }

    @Test
    public void stackTraceTrimming() {
        // 1030 frames, six over the 1024 the assertions treat as the limit.
        StackTraceElement[] trace = new StackTraceElement[1030];
        for (int i = 0; i < trace.length; i++) {
            trace[i] = new StackTraceElement("Frame", "call", "Frame.java", i);
        }
        StackTraceElement[] shortTrace = Arrays.copyOf(trace, 1024);
        t6.a_2 unchanged = stackTrace -> stackTrace;
        t6.a_2 dropFive = stackTrace -> Arrays.copyOf(stackTrace, stackTrace.length - 5);
        // A trace of exactly 1024 frames is expected back as the same array, without any trimmer
        // running.
        assertSame(shortTrace, new MultiProtocolHandler(new t6.a_2[] {dropFive}).c(shortTrace));
        t6.a_2 keepTen = stackTrace -> Arrays.copyOf(stackTrace, 10);
        t6.a_2 mustNotRun = stackTrace -> {
            throw new AssertionError();
        };
        // Trimmers run in order and stop once the trace is within the limit, so mustNotRun is
        // never reached after keepTen leaves 10.
        assertEquals(10, new MultiProtocolHandler(new t6.a_2[] {keepTen, mustNotRun}).c(trace).length);
        // unchanged leaves 1030 frames and dropFive cuts to 1025, still one over, so middle frame
        // 512 goes: frames 0 to 511 keep their places and 513 to 1024 shift down by one.
        StackTraceElement[] trimmed = new MultiProtocolHandler(new t6.a_2[] {unchanged, dropFive}).c(trace);
        assertEquals(1024, trimmed.length);
        assertSame(trace[511], trimmed[511]);
        assertSame(trace[513], trimmed[512]);
        assertSame(trace[1024], trimmed[1023]);
    }
    /**
     * Shared by both consumer types: keys must not decrease, an equal key replaces the value, and
     * every removed value reaches the consumer in removal order.
     */
    private static void checkSpannedValues(MultiProtocolHandler spans, List<Object> dropped) {
        assertTrue(spans.isEmpty());
        spans.appendValue(0, "a");
        spans.appendValue(10, "b");
        // c takes key 10 over b, which is the first value dropped.
        spans.appendValue(10, "c");
        spans.appendValue(20, "d");
        assertThrows(IllegalArgumentException.class, () -> spans.appendValue(5, "x"));
        // A lookup before the first key gives the first value; otherwise it gives the value at the
        // greatest key not above it, so 15 gives c and 5 gives a.
        assertEquals(Arrays.asList("a", "c", "a", "d"), Arrays.asList(spans.getValueForKey(-1),
                spans.getValueForKey(15), spans.getValueForKey(5), spans.lastValue()));
        // By the lookup at 30, both a and d are gone, leaving c alone.
        spans.flushUpTo(15);
        spans.flushBeforeKey(15);
        assertEquals("c", spans.getValueForKey(30));
        spans.flushAll();
        assertTrue(spans.isEmpty());
        spans.appendValue(5, "e");
        spans.appendValue(6, "f");
        spans.appendValue(7, "g");
        spans.appendValue(8, "h");
        // e and f are dropped, and g, at key 7, becomes the first value.
        spans.flushUpTo(7);
        assertEquals("g", spans.getValueForKey(-1));
        assertEquals(Arrays.asList("b", "a", "d", "c", "e", "f"), dropped);
    }

    @Test
    public void spannedValuesHandDroppedValuesToTheConsumer() {
        List<Object> dropped = new ArrayList<>();
        // The casts pick between two constructor overloads taking different consumer types; both
        // must behave alike.
        checkSpannedValues(new MultiProtocolHandler((b_2) dropped::add), dropped);
        List<Object> droppedToo = new ArrayList<>();
        checkSpannedValues(new MultiProtocolHandler((Q1.e_2) droppedToo::add), droppedToo);
    }

    /**
     * Builds a reader over the given values, each int cut to a byte.
     */
    private static MultiProtocolHandler asn1(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        return new MultiProtocolHandler(new ByteArrayInputStream(data), 100, null, 24);
    }

    @Test
    public void asn1ObjectsReadFromBerAndDlEncodings() throws IOException {
        // The input mixes indefinite-length and definite-length encodings in one stream.
        W9.h_2 objects = asn1(0x30, 0x80, 0x02, 0x01, 0x05, 0x04, 0x02, 0xAB, 0xCD, 0x00, 0x00,
                0xA1, 0x03, 0x01, 0x01, 0xFF,
                0x5F, 0x21, 0x01, 0x07,
                0x24, 0x80, 0x04, 0x01, 0xAA, 0x04, 0x01, 0xBB, 0x00, 0x00).readAllObjects();
        assertEquals(4, objects.b);
        W9.L_2 sequence = (W9.L_2) objects.b(0);
        assertEquals(16, sequence.tagNumber);
        assertArrayEquals(new byte[] {(byte) 0xAB, (byte) 0xCD}, ((W9.c0_2) sequence.elements.get(1)).contents);
        W9.C_2 explicit = (W9.C_2) objects.b(1);
        // Explicitness 3, class 128 and tag 1, wrapping an object that also has tag 1.
        assertEquals(Arrays.asList(3, 128, 1, 1), Arrays.asList(explicit.explicitness, explicit.tagClass,
                explicit.tagNumber, ((W9.c0_2) explicit.object).tagNumber));
        W9.m0_2 application = (W9.m0_2) objects.b(2);
        assertEquals(33, application.tagNumber);
        assertArrayEquals(new byte[] {7}, ((W9.c0_2) application.object).contents);
        // The last object's contents join AA and BB from its two parts.
        assertArrayEquals(new byte[] {(byte) 0xAA, (byte) 0xBB}, ((W9.c0_2) objects.b(3)).contents);
        // Two integers are read and wrapped by buildSequence into a W9.E_2 holding a two-element
        // sequence.
        W9.C_2 tagged = asn1(0x02, 0x01, 0x05, 0x02, 0x01, 0x06).buildSequence(64, 2);
        assertTrue(tagged instanceof W9.E_2);
        assertEquals(2, ((W9.L_2) tagged.object).elements.size());
        // An empty stream reads without error.
        assertEquals(0, asn1().readAllObjects().b);
        // Each malformed input must fail with exactly this message.
        String[][] refusals = {
            {"indefinite-length primitive encoding encountered", "04 80 00 00"},
            {"externals must use constructed encoding (see X.690 8.18)", "08 00"},
            {"sequences must use constructed encoding (see X.690 8.9.1/8.10.1)", "10 00"},
            {"sets must use constructed encoding (see X.690 8.11.1/8.12.1)", "11 00"},
            {"unknown DL object encountered: 0xc", "2C 00"},
            {"corrupted stream detected", "01 02 00 00"},
        };
        for (String[] refusal : refusals) {
            String[] hex = refusal[1].split(" ");
            int[] bytes = new int[hex.length];
            for (int i = 0; i < hex.length; i++) {
                bytes[i] = Integer.parseInt(hex[i], 16);
            }
            IOException error = assertThrows(IOException.class, () -> asn1(bytes).readAllObjects());
            assertEquals(refusal[0], error.getMessage());
        }
    }

    @Test
    public void type1TokensAreLexed() throws IOException {
        // Covers a name, a string with an octal escape and nested parentheses, a radix number, a
        // real, an integer, brackets, braces, dictionary marks, a comment and an RD binary
        // section.
        MultiProtocolHandler lexer = new MultiProtocolHandler(("/FontName (a\\051b (c)) 16#FF -1.5e2 -2 [{<<>>}] % note\n"
                + "3 RD abc end").getBytes(StandardCharsets.ISO_8859_1));
        // True here because the first token, FontName, has type 4.
        assertTrue(lexer.hasTokenType(4));
        List<String> tokens = new ArrayList<>();
        for (L7.b_2 token = lexer.advanceToken(); token != null; token = lexer.advanceToken()) {
            // Each token is printed as its type and either its binary data or its text.
            tokens.add(token.c + ":" + (token.data != null ? new String(token.data, StandardCharsets.ISO_8859_1) : token.text));
        }
        // \051 becomes ")" inside the string, 16#FF becomes 255, the comment is skipped, and after
        // 3 RD the next three bytes, abc, form one data token of type 13.
        assertEquals(Arrays.asList("4:FontName", "2:a)b (c)", "6:255", "5:-1.5e2", "6:-2", "7:[", "9:{", "11:<<",
                "12:>>", "10:}", "8:]", "6:3", "13:abc", "3:end"), tokens);
        // Once tokens run out, reading another character fails.
        assertThrows(IOException.class, lexer::readChar);
        MultiProtocolHandler reader = new MultiProtocolHandler("a bc/d".getBytes(StandardCharsets.ISO_8859_1));
        assertNull(reader.readToken());
        assertEquals(' ', reader.readChar());
        // readToken stops before the slash, which readChar returns next.
        assertEquals("bc", reader.readToken());
        assertEquals('/', reader.readChar());
        // Lexing starts in the constructor: an unmatched ")" and an RD with no count before it
        // already throw there.
        assertThrows(IOException.class, () -> new MultiProtocolHandler(")".getBytes(StandardCharsets.ISO_8859_1)));
        assertThrows(IOException.class, () -> new MultiProtocolHandler("RD x".getBytes(StandardCharsets.ISO_8859_1)));
    }
}
