package app.stream;

import G1.Q_2;

import G5.V_2;


import L9.s_2;

import T5.A0_2;
import T5.D0_2;
import T5.F0_2;
import T5.T_2;

import U4.A_2;
import U4.B_2;
import U4.D_2;
import U4.m_2;
import U4.n_2;
import U4.u_2;

import W9.F_2;
import W9.H_2;
import W9.I_2;
import W9.L_2;
import W9.c0_2;
import W9.j_2;
import W9.m0_2;
import W9.o0_2;
import W9.t0_2;
import W9.u0_2;
import W9.v0_2;
import W9.w0_2;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import b2.K_2;
import b2.M_2;
import b2.O_2;
import b2.P_2;
import b2.q_2;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import k5.x_2;

import l4.a0_2;


import n2.h_2;
import n2.i_2;
import n2.r_2;
import n2.w_2;

import x3.k_2;

public final class MultiProtocolHandler implements i_2, t6.a_2 {
    // Selects which of the behaviours below this instance has.
    public int mode;
    /**
     * Main state of the current role: the callback map, the sorted SparseArray, the token
     * ByteBuffer, the ASN.1 input stream, frame metadata, a protocol value, headers, or the last
     * request sent.
     */
    public Object payload;
    /**
     * Integer state of the current role: next CSeq, SparseArray cursor (-1 when reset),
     * parenthesis depth, status code, length limit, frame marker or trace-length limit.
     */
    public int index;
    /**
     * Companion object of the current role: the request client, the consumer for displaced values,
     * the token lookahead, the status message, the shared byte-buffer array, the frame holder or
     * the fallback trimmer.
     */
    public Object extra;

    /**
     * Mode 17 starts with index 1 and no payload; mode 18 gets an eight-slot Object array; every
     * other value gets a synchronized map of lifecycle callbacks keyed by tag, with index 0
     * meaning dispatchCreate has not run yet.
     */
    public MultiProtocolHandler(int mode) {
        this.mode = mode;
        if (mode != 17) {
            if (mode != 18) {
                payload = Collections.synchronizedMap(new t.f_2(0));
                index = 0;
                return;
            }
            payload = new Object[8];
            index = 0;
            return;
        }
        index = 1;
    }

    /**
     * Parses a status line into a mode-23 instance holding the protocol in payload, the
     * three-digit code in index and the reason text in extra. For "HTTP/1.1 404 Not Found" the
     * digit at position 7 selects HTTP_1_1, the code comes from positions 9 to 11 and the message
     * starts at 13; "ICY 200 OK" reads the code from 4 to 6 and keeps the default HTTP_1_0.
     */
    public static MultiProtocolHandler parseStatusLine(String statusLine) {
        try {
            boolean isHttp = statusLine.startsWith("HTTP/1.");
            s_2 protocol = s_2.HTTP_1_0;
            int codeStart;
            if (isHttp) {
                int length = statusLine.length();
                codeStart = 9;
                // Position 8 must be the space after the version, so a line shorter than nine
                // characters is rejected before the code is looked at.
                if (length < 9 || statusLine.charAt(8) != ' ') {
                    throw new ProtocolException("Unexpected status line: ".concat(statusLine));
                }
                // Subtracting 48, the code of '0', turns the minor version character into a
                // number; only 0 and 1 are accepted.
                int minorVersion = statusLine.charAt(7) - 48;
                if (minorVersion != 0) {
                    if (minorVersion != 1) {
                        throw new ProtocolException("Unexpected status line: ".concat(statusLine));
                    }
                    protocol = s_2.HTTP_1_1;
                }
            } else {
                if (!statusLine.startsWith("ICY ")) {
                    throw new ProtocolException("Unexpected status line: ".concat(statusLine));
                }
                codeStart = 4;
            }
            int length = statusLine.length();
            int codeEnd = codeStart + 3;
            // The code needs three characters after its start, so "ICY 20" is rejected here.
            if (length < codeEnd) {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            int code;
            try {
                code = Integer.parseInt(statusLine.substring(codeStart, codeEnd));
            } catch (NumberFormatException e) {
                // A non-numeric code becomes the same ProtocolException as any other malformed
                // line.
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            String message;
            // A line ending right after the code, such as "HTTP/1.0 200", gets an empty message;
            // otherwise a single space must follow the code and is not part of the message.
            if (statusLine.length() > codeEnd) {
                if (statusLine.charAt(codeEnd) != ' ') {
                    throw new ProtocolException("Unexpected status line: ".concat(statusLine));
                }
                message = statusLine.substring(codeStart + 4);
            } else {
                message = "";
            }
            return new MultiProtocolHandler(protocol, code, message, 23);
        } catch (Throwable thrown) {
            // Every failure, including the checked ProtocolException, leaves through sneakyThrow,
            // so the method declares no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends method number 5 with no extra headers, through the typed path in mode 3 and the other
     * path otherwise. The condition checked first is that the client's state field equals 2; after
     * sending, the client's flag (s or r) is set to true.
     */
    public final void sendPauseRequest(Uri uri, String sessionId) {
        F0_2 headers = F0_2.g;
        switch (mode) {
            case 3:
                A5.f_2.n(((q_2) extra).p == 2);
                sendRequestV2(buildTypedRequest(5, sessionId, headers, uri));
                ((q_2) extra).s = true;
                break;
            default:
                A5.f_2.o(((m_2) extra).o == 2);
                sendRequestV1(buildRequest(5, sessionId, headers, uri));
                ((m_2) extra).r = true;
                break;
        }
    }

    /**
     * Sends method 6 with a Range header giving the offset in seconds to three decimals: 1500 ms
     * becomes "npt=1.500-" and 0 becomes "npt=0.000-". Locale.US keeps the decimal separator a dot
     * whatever the device locale. The condition checked first is that the client state is 1 or 2.
     */
    public final void sendPlayWithRange(Uri uri, long offsetMs, String sessionId) {
        switch (mode) {
            case 3: {
                q_2 requestFactory = (q_2) extra;
                int state = requestFactory.p;
                A5.f_2.n(state == 1 || state == 2);
                Object[] rangeHeader = new Object[2];
                rangeHeader[0] = "Range";
                Object[] formatArgs = {offsetMs / 1000.0};
                rangeHeader[1] = String.format(Locale.US, "npt=%.3f-", formatArgs);
                sendRequestV2(buildTypedRequest(6, sessionId, F0_2.f(1, rangeHeader, null), uri));
                break;
            }
            default: {
                m_2 requestFactory2 = (m_2) extra;
                int state2 = requestFactory2.o;
                A5.f_2.o(state2 == 1 || state2 == 2);
                Object[] rangeHeader = new Object[2];
                rangeHeader[0] = "Range";
                Object[] formatArgs = {offsetMs / 1000.0};
                rangeHeader[1] = String.format(Locale.US, "npt=%.3f-", formatArgs);
                sendRequestV1(buildRequest(6, sessionId, F0_2.f(1, rangeHeader, null), uri));
                break;
            }
        }
    }

    /**
     * Registers a request under its CSeq number in the client's pending table g, serialises it to
     * lines, passes them to the client's L and writes them through the channel's d. The CSeq
     * header must be present and numeric: a missing one makes getClass throw NullPointerException,
     * a non-numeric one NumberFormatException. The request is kept in payload so resendWithHeaders
     * can rebuild it.
     */
    public final void sendRequestV1(U4.C_2 carrier) {
        String cseq = carrier.c.c("CSeq");
        cseq.getClass();
        int id = Integer.parseInt(cseq);
        // The condition is that nothing is pending under this CSeq yet; buildRequest increments
        // index for each request, so numbers from it do not repeat within one instance.
        A5.f_2.o(((m_2) extra).g.get(id) == null);
        ((m_2) extra).g.append(id, carrier);
        A0_2 lines = B_2.h(carrier);
        m_2.L((m_2) extra, lines);
        A_2 channel = ((m_2) extra).j;
        A5.f_2.r(channel.d);
        channel.d.b(lines);
        payload = carrier;
    }

    /**
     * Same sequence as sendRequestV1 for the mode-3 client and its request type, with the same
     * CSeq rules and the same reason for keeping the request in payload.
     */
    public final void sendRequestV2(O_2 carrier) {
        String cseq = carrier.c.c("CSeq");
        cseq.getClass();
        int id = Integer.parseInt(cseq);
        A5.f_2.n(((q_2) extra).g.get(id) == null);
        ((q_2) extra).g.append(id, carrier);
        A0_2 lines = M_2.h(carrier);
        q_2.L((q_2) extra, lines);
        K_2 channel = ((q_2) extra).j;
        A5.f_2.p(channel.d);
        channel.d.b(lines);
        payload = carrier;
    }

    /**
     * Sends method 10 with a single Transport header. The client's state is set to 0 before the
     * request goes out, so the conditions in sendPauseRequest and sendPlayWithRange do not hold
     * while it stays 0.
     */
    public final void sendSetTransport(Uri uri, String transport, String sessionId) {
        switch (mode) {
            case 3:
                q_2 requestFactory = (q_2) extra;
                requestFactory.p = 0;
                String key = "Transport";
                k_2.f(key, transport);
                sendRequestV2(buildTypedRequest(10, sessionId,
                        F0_2.f(1, new Object[]{key, transport}, null), uri));
                break;
            default:
                m_2 requestFactory2 = (m_2) extra;
                requestFactory2.o = 0;
                String key2 = "Transport";
                k_2.f(key2, transport);
                sendRequestV1(buildRequest(10, sessionId,
                        F0_2.f(1, new Object[]{key2, transport}, null), uri));
                break;
        }
    }

    /**
     * Sends method 12 only when the client's state is neither -1 nor 0, and sets it to 0 first; a
     * second call therefore sends nothing, as does a call while the state is -1.
     */
    public final void sendStopRequest(Uri uri, String sessionId) {
        F0_2 headers = F0_2.g;
        int state;
        switch (mode) {
            case 3:
                q_2 requestFactory = (q_2) extra;
                state = requestFactory.p;
                if (state != -1 && state != 0) {
                    requestFactory.p = 0;
                    sendRequestV2(buildTypedRequest(12, sessionId, headers, uri));
                }
                break;
            default:
                m_2 requestFactory2 = (m_2) extra;
                int state2 = requestFactory2.o;
                if (state2 != -1 && state2 != 0) {
                    requestFactory2.o = 0;
                    sendRequestV1(buildRequest(12, sessionId, headers, uri));
                }
                break;
        }
    }

    /**
     * Registers a callback under a unique tag; registering the same tag twice throws
     * IllegalArgumentException and keeps the first callback. When index is above zero, as after
     * dispatchCreate or in mode 17, a task built from this instance, the callback and the tag is
     * also posted with the main looper.
     */
    public final void addLifecycleCallback(String tag, LifecycleCallback callback) {
        if (((Map) payload).containsKey(tag)) {
            throw new IllegalArgumentException(com.applovin.impl.A_2.p("LifecycleCallback with tag ", tag, " already added to this fragment."));
        }
        ((Map) payload).put(tag, callback);
        if (index > 0) {
            new D5.e_2(Looper.getMainLooper(), 2).post(new b1.a_2(this, callback, tag, 4));
        }
    }

    /**
     * Marks creation as done by setting index to 1 and keeps the saved state in extra, then calls
     * onCreate on each registered callback with the sub-bundle stored under its tag, or null when
     * there is no saved state. Callbacks added later see index 1 in addLifecycleCallback.
     */
    public final void dispatchCreate(Bundle savedInstanceState) {
        index = 1;
        extra = savedInstanceState;
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) payload).entrySet()) {
            ((LifecycleCallback) entry.getValue()).onCreate(savedInstanceState != null ? savedInstanceState.getBundle((String) entry.getKey()) : null);
        }
    }

    /**
     * Gives each callback a fresh Bundle to fill and stores it in outState under the callback's
     * tag, the key dispatchCreate reads back. A null outState skips all callbacks.
     */
    public final void dispatchSaveInstanceState(Bundle outState) {
        if (outState != null) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) payload).entrySet()) {
                Bundle bundle = new Bundle();
                ((LifecycleCallback) entry.getValue()).onSaveInstanceState(bundle);
                outState.putBundle((String) entry.getKey(), bundle);
            }
        }
    }

    /**
     * Seek probe around a target: it takes the value findNextFrameSampleNumber reports here, skips
     * ahead by max(6, metadata c) and takes the next reported value. If the target lies in [first,
     * second) the result is code 0 with the first frame's position; if the second value is at or
     * below the target, code -2 with that value and position; otherwise -1 with the first value
     * and the starting input position. For values 100 and 200 and target 150 the code is 0.
     */
    @Override
    public final h_2 b(r_2 input, long timeUs) {
        long inputPosition = input.d();
        long timestamp = findNextFrameSampleNumber(input);
        long currentPosition = input.n();
        input.q(Math.max(6, ((w_2) payload).c));
        long timestamp2 = findNextFrameSampleNumber(input);
        long currentPosition2 = input.n();
        if (timestamp <= timeUs && timestamp2 > timeUs) {
            return new h_2(0, -9223372036854775807L, currentPosition);
        } else if (timestamp2 <= timeUs) {
            return new h_2(-2, timestamp2, currentPosition2);
        } else {
            return new h_2(-1, timestamp, inputPosition);
        }
    }

    /**
     * Shortens a stack trace longer than index elements, 1024 from the array constructor.
     * Delegates in payload are called in order on the incoming trace, stopping once a result is
     * within the limit; if none is, the x_2 in extra receives the last result. A trace of 1024 or
     * fewer elements is returned unchanged without calling anything.
     */
    @Override
    public final StackTraceElement[] c(StackTraceElement[] stackTraceElements) {
        if (stackTraceElements.length <= index) {
            return stackTraceElements;
        }
        StackTraceElement[] newStackTrace = stackTraceElements;
        t6.a_2[] delegates = (t6.a_2[]) payload;
        for (t6.a_2 delegate : delegates) {
            if (newStackTrace.length <= index) {
                break;
            }
            newStackTrace = delegate.c(stackTraceElements);
        }
        if (newStackTrace.length > index) {
            return ((x_2) extra).c(newStackTrace);
        }
        return newStackTrace;
    }

    /**
     * Appends a value under a key no lower than the current highest key, keeping the array sorted
     * so appends stay at the end. A key equal to the last one replaces its value, and the replaced
     * value is passed to the consumer in extra first. The two branches differ only in the consumer
     * type and the check helper; mode 8 uses the first, every other mode the second.
     */
    public final void appendValue(int key, Object value) {
        switch (mode) {
            case 8:
                // index -1 marks a reset store; the first append after it requires an empty array
                // and puts the cursor on entry 0.
                if (index == -1) {
                    A5.f_2.n(((SparseArray) payload).size() == 0);
                    index = 0;
                }
                if (((SparseArray) payload).size() > 0) {
                    SparseArray entries = (SparseArray) payload;
                    int lastKey = entries.keyAt(entries.size() - 1);
                    A5.f_2.c(key >= lastKey);
                    if (lastKey == key) {
                        J1.e_2 consumer = (J1.e_2) extra;
                        consumer.accept(entries.valueAt(entries.size() - 1));
                    }
                }
                ((SparseArray) payload).append(key, value);
                break;
            default:
                if (index == -1) {
                    A5.f_2.o(((SparseArray) payload).size() == 0);
                    index = 0;
                }
                if (((SparseArray) payload).size() > 0) {
                    SparseArray entries = (SparseArray) payload;
                    int lastKey = entries.keyAt(entries.size() - 1);
                    A5.f_2.e(key >= lastKey);
                    if (lastKey == key) {
                        l5.d_2 consumer = (l5.d_2) extra;
                        consumer.accept(entries.valueAt(entries.size() - 1));
                    }
                }
                ((SparseArray) payload).append(key, value);
                break;
        }
    }

    /**
     * Passes every stored value to the consumer in key order, then empties the store and resets
     * the cursor to -1, which the next appendValue checks for.
     */
    public final void flushAll() {
        int i;
        switch (mode) {
            case 8:
                for (i = 0; i < ((SparseArray) payload).size(); i++) {
                    ((J1.e_2) extra).accept(((SparseArray) payload).valueAt(i));
                }
                index = -1;
                ((SparseArray) payload).clear();
                break;
            default:
                for (i = 0; i < ((SparseArray) payload).size(); i++) {
                    ((l5.d_2) extra).accept(((SparseArray) payload).valueAt(i));
                }
                index = -1;
                ((SparseArray) payload).clear();
                break;
        }
    }

    /**
     * Removes from the end each entry whose key is greater than the given key, passing values to
     * the consumer from the highest key down. With keys 0, 10 and 20 and key 15 only 20 goes; with
     * key -1 all three go. The cursor is then clamped to the new last entry, or set to -1 when
     * nothing is left.
     */
    public final void flushBeforeKey(int key) {
        int i;
        int j;
        switch (mode) {
            case 8:
                for (i = ((SparseArray) payload).size() - 1; i >= 0 && key < ((SparseArray) payload).keyAt(i); i--) {
                    ((J1.e_2) extra).accept(((SparseArray) payload).valueAt(i));
                    ((SparseArray) payload).removeAt(i);
                }
                if (((SparseArray) payload).size() > 0) {
                    index = Math.min(index, ((SparseArray) payload).size() - 1);
                } else {
                    index = -1;
                }
                break;
            default:
                for (j = ((SparseArray) payload).size() - 1; j >= 0 && key < ((SparseArray) payload).keyAt(j); j--) {
                    ((l5.d_2) extra).accept(((SparseArray) payload).valueAt(j));
                    ((SparseArray) payload).removeAt(j);
                }
                if (((SparseArray) payload).size() > 0) {
                    index = Math.min(index, ((SparseArray) payload).size() - 1);
                } else {
                    index = -1;
                }
                break;
        }
    }

    /**
     * Removes entries from the front while the next entry's key is at or below the given key, so
     * the entry covering that key stays first and at least one entry remains. With keys 0, 10 and
     * 20 and key 15, 0 goes and 10 stays; with key 25, 0 and 10 go. i stays 0 because removeAt
     * shifts the next entry into slot 0, and the cursor drops by one per removal so it keeps
     * pointing at the same entry.
     */
    public final void flushUpTo(int key) {
        int i;
        switch (mode) {
            case 8:
                i = 0;
                while (i < ((SparseArray) payload).size() - 1 && key >= ((SparseArray) payload).keyAt(i + 1)) {
                    ((J1.e_2) extra).accept(((SparseArray) payload).valueAt(i));
                    ((SparseArray) payload).removeAt(i);
                    if (index > 0) {
                        index--;
                    }
                }
                break;
            default:
                i = 0;
                while (i < ((SparseArray) payload).size() - 1 && key >= ((SparseArray) payload).keyAt(i + 1)) {
                    ((l5.d_2) extra).accept(((SparseArray) payload).valueAt(i));
                    ((SparseArray) payload).removeAt(i);
                    if (index > 0) {
                        index--;
                    }
                }
                break;
        }
    }

    /**
     * Scans forward, stepping with q(1) after each failed candidate, for a two-byte big-endian
     * value equal to index; bytes 0x12 0x34 read as 0x1234. On a match it gathers up to 14 more
     * bytes into a 16-byte header and passes it with the metadata, marker and holder to F6.a_2.q;
     * when that returns true, the holder's a field is the result. Once the scan is within 6 of
     * f(), the metadata's j field is returned instead.
     */
    public final long findNextFrameSampleNumber(r_2 input) {
        while (input.n() < input.f() - 6L) {
            w_2 metadata = (w_2) payload;
            int frameStartMarker = index;
            C.a_2 holder = (C.a_2) extra;
            long initialPosition = input.n();
            byte[] scratchBuffer = new byte[2];
            int bytesPeeked = 0;
            input.p(scratchBuffer, 0, 2);
            int marker = ((scratchBuffer[0] & 255) << 8) | (scratchBuffer[1] & 255);
            if (marker == frameStartMarker) {
                J1.w_2 frameHeader = new J1.w_2(16);
                System.arraycopy(scratchBuffer, 0, frameHeader.a, 0, 2);
                byte[] headerData = frameHeader.a;
                int bytesRead;
                // The peek loop stops early when g returns -1, so near the end the header may hold
                // fewer than 16 bytes, and bytesPeeked records how many were filled.
                for (; bytesPeeked < 14; bytesPeeked += bytesRead) {
                    bytesRead = input.g(headerData, 2 + bytesPeeked, 14 - bytesPeeked);
                    if (bytesRead == -1) {
                        break;
                    }
                }
                frameHeader.G(bytesPeeked);
                input.i();
                input.q((int) (initialPosition - input.d()));
                if (F6.a_2.q(frameHeader, metadata, frameStartMarker, holder)) {
                    break;
                }
            } else {
                input.i();
                input.q((int) (initialPosition - input.d()));
            }
            input.q(1);
        }
        if (input.n() >= input.f() - 6L) {
            input.q((int) (input.f() - input.n()));
            return ((w_2) payload).j;
        }
        return ((C.a_2) extra).a;
    }

    /**
     * Returns the value of the last entry whose key is at or below the given key, or of the first
     * entry when the key is below all of them. The cursor in index starts from its previous
     * position and moves back, then forward, so lookups with slowly changing keys take few steps.
     * With keys 0, 10 and 20 and key 15 the cursor ends on 1 and the value stored at 10 is
     * returned. The store must hold at least one entry.
     */
    public final Object getValueForKey(int key) {
        switch (this.mode) {
            case 8:
                // A reset cursor (-1) restarts the walk from the first entry.
                if (index == -1) {
                    index = 0;
                }
                while (index > 0 &&
                        key < ((SparseArray) payload).keyAt(index)) {
                    index--;
                }
                while (index < ((SparseArray) payload).size() - 1 &&
                        key >= ((SparseArray) payload).keyAt(index + 1)) {
                    index++;
                }
                return ((SparseArray) payload).valueAt(index);
            default:
                if (index == -1) {
                    index = 0;
                }
                while (index > 0 &&
                        key < ((SparseArray) payload).keyAt(index)) {
                    index--;
                }
                while (index < ((SparseArray) payload).size() - 1 &&
                        key >= ((SparseArray) payload).keyAt(index + 1)) {
                    index++;
                }
                return ((SparseArray) payload).valueAt(index);
        }
    }

    /**
     * Reads one byte from the buffer as a char and turns running off the end into an IOException
     * with a fixed message.
     */
    public final char readChar() throws IOException {
        try {
            return (char) ((ByteBuffer) payload).get();
        } catch (BufferUnderflowException ex) {
            throw new IOException("Premature end of buffer reached");
        }
    }

    /**
     * Returns the value with the highest key, since appends keep the array sorted; the store must
     * not be empty.
     */
    public final Object lastValue() {
        switch (mode) {
            case 8:
                SparseArray entries = (SparseArray) payload;
                return entries.valueAt(entries.size() - 1);
            default:
                SparseArray values = (SparseArray) payload;
                return values.valueAt(values.size() - 1);
        }
    }

    /**
     * Builds a request for the mode-12 client: index supplies the CSeq and is then incremented, so
     * a fresh instance numbers its requests 0, 1, 2. When the client has an n object, an
     * Authorization header computed from the client's k, the URI and the method number is added;
     * if that throws a0_2, the error goes to the client through F and the request carries no
     * Authorization. Caller headers are added last and the body is empty.
     */
    public final U4.C_2 buildRequest(int method, String sessionId, Map headers,
            Uri uri) {
        String client = ((m_2) extra).c;
        int cseqValue = index++;
        V_2 builder = new V_2(cseqValue, client, sessionId);
        if (((m_2) extra).n != null) {
            A5.f_2.r(((m_2) extra).k);
            try {
                builder.f("Authorization",
                        ((m_2) extra).n.a(((m_2) extra).k, uri, method));
            } catch (a0_2 ex) {
                m_2.F((m_2) extra, new u_2(ex));
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            builder.f((String) entry.getKey(), (String) entry.getValue());
        }
        n_2 requestEntity = new n_2(builder);
        return new U4.C_2(uri, method, requestEntity, "");
    }

    /**
     * Mode-3 counterpart of buildRequest with the same CSeq numbering, using the client's o and k
     * for Authorization and reporting Q_2 failures through F.
     */
    public final O_2 buildTypedRequest(int method, String sessionId, Map headers,
            Uri uri) {
        String client = ((q_2) extra).c;
        int cseqValue = index++;
        b2.r_2 builder = new b2.r_2(cseqValue, client, sessionId);
        if (((q_2) extra).o != null) {
            A5.f_2.p(((q_2) extra).k);
            try {
                builder.a("Authorization",
                        ((q_2) extra).o.b(((q_2) extra).k, uri, method));
            } catch (Q_2 ex) {
                q_2.F((q_2) extra, new u_2(ex));
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            builder.a((String) entry.getKey(), (String) entry.getValue());
        }
        b2.s_2 requestEntity = new b2.s_2(builder);
        return new O_2(uri, method, requestEntity, "");
    }

    /**
     * Reads one BER object (X.690) whose identifier byte has already been consumed. The tag number
     * and length follow, with index as the length limit; a negative length means the indefinite
     * form. Bit 32 of the identifier marks constructed encoding and bits 192 the class, 0 for
     * universal and 64 for application. For 0x30 (universal, constructed, tag 16, SEQUENCE) a
     * definite length yields W9.M_2(3, ...) and an indefinite one W9.M_2(0, ...), each over a
     * nested handler for the contents.
     */
    public final W9.g_2 readAsn1Object(int tagByte) throws IOException {
        if (payload instanceof w0_2) {
            w0_2 inputStream = (w0_2) payload;
            inputStream.f = false;
            inputStream.b();
        }
        int tagKind = W9.m_2.l((InputStream) payload, tagByte);
        // The flag passed to the length reader is set for tags 3, 4, 8, 16 and 17, the universal
        // BIT STRING, OCTET STRING, EXTERNAL, SEQUENCE and SET numbers.
        boolean isParsing = tagKind == 3 || tagKind == 4 || tagKind == 16 || tagKind ==
                17 || tagKind == 8;
        int length = W9.m_2.e((InputStream) payload, index, isParsing);
        if (length < 0) {
            // X.690 allows the indefinite form only with constructed encoding, so a primitive
            // identifier with bit 32 clear is rejected.
            if ((tagByte & 32) == 0) {
                throw new IOException("indefinite-length primitive encoding encountered");
            } else {
                // The nested mode-24 handler reads the contents through w0_2 with the same limit
                // and the same buffer array from extra.
                w0_2 dlSubStream = new w0_2((InputStream) payload, index);
                MultiProtocolHandler generator = new MultiProtocolHandler(
                        dlSubStream, index, (byte[][]) extra, 24);
                int tagClass = tagByte & 192;
                if (tagClass != 0) {
                    if (64 == tagClass) {
                        return new F_2(64, tagKind, generator);
                    } else {
                        return new W9.P_2(tagClass, tagKind, generator);
                    }
                } else {
                    return switch (tagKind) {
                        case 3 -> new H_2(generator);
                        case 4 -> new W9.K_2(0, generator);
                        case 8 -> new W9.M_2(2, generator);
                        case 16 -> new W9.M_2(0, generator);
                        case 17 -> new W9.M_2(1, generator);
                        default ->
                                throw new j_2("unknown BER object encountered: 0x" + Integer.toHexString(tagKind));
                    };
                }
            }
        } else {
            // u0_2 bounds the contents to the definite length just read.
            u0_2 primitiveStream = new u0_2((InputStream) payload, length, index);
            // Bits 224 all clear means universal class and primitive encoding, the case decoded
            // straight to a value.
            if ((tagByte & 224) == 0) {
                return switch (tagKind) {
                    case 3 -> new o0_2(primitiveStream);
                    case 4 -> new W9.K_2(1, primitiveStream);
                    case 8 -> throw new j_2(
                            "externals must use constructed encoding (see X.690 8.18)");
                    case 17 -> throw new j_2(
                            "sets must use constructed encoding (see X.690 8.11.1/8.12.1)");
                    case 16 -> throw new j_2(
                            "sequences must use constructed encoding (see X.690 8.9.1/8.10.1)");
                    // Other universal primitives are decoded by W9.m_2.b with the shared buffers;
                    // an IllegalArgumentException from it is reported as a corrupted stream.
                    default -> {
                        try {
                            yield W9.m_2.b(tagKind, primitiveStream, (byte[][]) extra);
                        } catch (IllegalArgumentException ex) {
                            throw new j_2(0,
                                    "corrupted stream detected", ex);
                        }
                    }
                };
            } else {
                MultiProtocolHandler generator = new MultiProtocolHandler(
                        primitiveStream, primitiveStream.b, (byte[][]) extra, 24);
                int tagClass = tagByte & 192;
                // For a non-universal class, application (64) is built here, primitive from its
                // raw content bytes and constructed from its parsed children; context-specific and
                // private classes go to t0_2 with the constructed flag and the nested handler.
                if (tagClass != 0) {
                    boolean dlFlag = (tagByte & 32) != 0;
                    if (64 == tagClass) {
                        W9.C_2 octetStr;
                        if (!dlFlag) {
                            byte[] bytes = primitiveStream.b();
                            c0_2 lazyOctetStr = new c0_2(bytes);
                            octetStr =
                                    new W9.O_2(4, tagClass, tagKind,
                                            lazyOctetStr, 2);
                            if (tagClass == 64) {
                                octetStr = new m0_2(octetStr);
                            }
                        } else {
                            octetStr = W9.C_2.B(tagClass, tagKind, generator.readAllObjects());
                        }
                        return (m0_2) octetStr;
                    } else {
                        return new t0_2(tagClass, tagKind, dlFlag,
                                generator);
                    }
                } else {
                    // Universal constructed tags map to the same types as the indefinite form,
                    // except that SEQUENCE and SET get kinds 3 and 4 here instead of 0 and 1.
                    return switch (tagKind) {
                        case 3 -> new H_2(generator);
                        case 4 -> new W9.K_2(0, generator);
                        case 8 -> new W9.M_2(2, generator);
                        case 16 -> new W9.M_2(3, generator);
                        case 17 -> new W9.M_2(4, generator);
                        default ->
                                throw new j_2("unknown DL object encountered: 0x" + Integer.toHexString(tagKind));
                    };
                }
            }
        }
    }

    public final boolean isEmpty() {
        switch (mode) {
            case 8:
                return ((SparseArray) payload).size() == 0;
            default:
                return ((SparseArray) payload).size() == 0;
        }
    }

    /**
     * Reads all remaining objects and wraps them as a tagged object with the given class and
     * number. A single child is stored directly in an O_2 of kind 3; no children use the shared
     * I_2.a value and two or more an L_2 over the vector, both in an O_2 of kind 4. Application
     * class (64) results are further wrapped in E_2.
     */
    public final W9.C_2 buildSequence(int tagClass, int tagNumber)
            throws IOException {
        W9.h_2 asn1Vec = readAllObjects();
        int size = asn1Vec.b;
        W9.C_2 sequence;
        if (size == 1) {
            sequence = new W9.O_2(3, tagClass, tagNumber,
                    asn1Vec.b(0), 0);
        } else {
            L_2 lazySeq = I_2.a;
            // size is never 1 here, so this test separates two or more children from the empty
            // case.
            if (size >= 1) {
                lazySeq = new L_2(asn1Vec);
            }
            sequence = new W9.O_2(4, tagClass, tagNumber, lazySeq, 0);
        }
        return tagClass == 64 ? new W9.E_2(sequence, 0) : sequence;
    }

    /**
     * Returns the current lookahead token and reads the next one into extra, passing the returned
     * token as lastToken so a following RD or -| can use it as a byte count. The byte[]
     * constructor reads the first lookahead; null in extra means readObject found no further
     * token.
     */
    public final L7.b_2 advanceToken() throws IOException {
        L7.b_2 current = (L7.b_2) extra;
        extra = readObject(current);
        return current;
    }

    /**
     * Tests the lookahead's type code without consuming it; false once no lookahead remains.
     */
    public final boolean hasTokenType(int type) {
        L7.b_2 token = (L7.b_2) extra;
        return token != null && token.c == type;
    }

    /**
     * Collects characters up to whitespace or one of ( ) < > [ ] { } / %, leaving that delimiter
     * unread through mark and reset so readObject sees it next. For "abc/def" it returns "abc"; it
     * returns null when the first character is already a delimiter or the buffer is empty.
     */
    public final String readToken() throws IOException {
        StringBuilder buffer = new StringBuilder();
        while (((ByteBuffer) payload).hasRemaining()) {
            ((Buffer) (ByteBuffer) payload).mark();
            char ch = readChar();
            if (Character.isWhitespace(ch) || ch == '(' || ch == ')' || ch == '<' || ch == '>' || ch == '[' || ch == ']' || ch == '{' || ch == '}' || ch == '/' || ch == '%') {
                ((Buffer) (ByteBuffer) payload).reset();
                break;
            }
            buffer.append(ch);
        }
        if (buffer.length() == 0) {
            return null;
        }
        return buffer.toString();
    }

    /**
     * Mode 22 renders payload, extra and index joined by dashes, for example "worker-io-3"; mode
     * 23 rebuilds a status line such as "HTTP/1.1 200 OK", appending the message only when extra
     * is non-null. An ICY line from parseStatusLine prints as HTTP/1.0, the default protocol
     * there. Other modes use Object.toString.
     */
    @Override
    public final String toString() {
        String name;
        switch (mode) {
            case 22 -> {
                name = (String) payload;
                String suffix = (String) extra;
                int count = index;
                name += "-" + suffix + "-" + count;
            }
            case 23 -> {
                StringBuilder sb = new StringBuilder();
                sb.append(payload ==
                        s_2.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1");
                sb.append(' ');
                sb.append(index);
                if (extra != null) {
                    sb.append(' ');
                    sb.append((String) extra);
                }
                name = sb.toString();
            }
            default -> {
                name = super.toString();
            }
        }
        return name;
    }

    /**
     * Reads the next token in PostScript-like syntax as an L7.b_2, or returns null at the end of
     * the buffer. Comments from % to the end of the line, whitespace and NUL bytes are skipped;
     * the first significant character then decides: ( starts a string literal, [ ] { } give
     * single-character tokens, / starts a name, << and >> give pair tokens, and anything else is
     * tried as a number and then as a plain token.
     */
    public final L7.b_2 readObject(L7.b_2 lastToken)
            throws IOException {
        boolean sawDigit = false;
        while (true) {
            boolean skipped = false;
            while (((ByteBuffer) payload).hasRemaining()) {
                char ch = readChar();
                if (ch == '%') {
                    while (((ByteBuffer) payload).hasRemaining()) {
                        char comment = readChar();
                        if (comment == '\r' || comment == '\n') {
                            break;
                        }
                    }
                } else if (ch == '(') {
                    // The nesting depth of parentheses is kept in the index field.
                    StringBuilder literal = new StringBuilder();
                    // Literal characters are collected up to the ) that matches the opening one; a
                    // \r or \n in the text becomes \n.
                    while (((ByteBuffer) payload).hasRemaining()) {
                        char c = readChar();
                        if (c == '\n' || c == '\r') {
                            literal.append("\n");
                        } else if (c == '\\') {
                            // The standard escape letters are mapped, with \n and \r both giving a
                            // newline; any other non-digit after the backslash is dropped together
                            // with it.
                            char next = readChar();
                            switch (next) {
                                case '(' -> literal.append('(');
                                case ')' -> literal.append(')');
                                case '\\' -> literal.append('\\');
                                case 'b' -> literal.append('\b');
                                case 'f' -> literal.append('\f');
                                case 'n', 'r' -> literal.append("\n");
                                case 't' -> literal.append('\t');
                            }
                            // A digit starts a three-digit octal code, so \101 gives 65, the
                            // character 'A'.
                            if (Character.isDigit(next)) {
                                char[] digits = new char[] { next, readChar(), readChar() };
                                try {
                                    int code = Integer.parseInt(String.valueOf(digits), 8);
                                    literal.append((char) code);
                                } catch (NumberFormatException e) {
                                    throw new IOException(e);
                                }
                            }
                        } else if (c == '(') {
                            // For (a(b)c) the text is a(b)c: the inner ( raises index to 1, its )
                            // lowers it back to 0, and the final ) at depth 0 ends the literal.
                            index++;
                            literal.append('(');
                        } else if (c != ')') {
                            literal.append(c);
                        } else {
                            if (index == 0) {
                                return new L7.b_2(2, literal.toString());
                            }
                            literal.append(')');
                            index--;
                        }
                    }
                    // Running out of input inside a literal returns null, the same value as end of
                    // input.
                    return null;
                } else if (ch == ')') {
                    throw new IOException("unexpected closing parenthesis");
                } else if (ch == '[') {
                    return new L7.b_2(ch, 7);
                } else if (ch == '{') {
                    return new L7.b_2(ch, 9);
                } else if (ch == ']') {
                    return new L7.b_2(ch, 8);
                } else if (ch == '}') {
                    return new L7.b_2(ch, 10);
                } else if (ch == '/') {
                    String name = readToken();
                    if (name == null) {
                        throw new L7.a_2("Could not read token at position " +
                                ((ByteBuffer) payload).position());
                    }
                    return new L7.b_2(4, name);
                } else if (ch == '<') {
                    if (readChar() == ch) {
                        return new L7.b_2(11, "<<");
                    }
                    ((Buffer) (ByteBuffer) payload).position(((ByteBuffer) payload).position() - 1);
                    return new L7.b_2(ch, 3);
                } else if (ch == '>') {
                    if (readChar() == ch) {
                        return new L7.b_2(12, ">>");
                    }
                    ((Buffer) (ByteBuffer) payload).position(((ByteBuffer) payload).position() - 1);
                    return new L7.b_2(ch, 3);
                } else {
                    // Any other character is rewound and first tried as a number, with the mark at
                    // its start so a failed attempt can reset to it.
                    if (!Character.isWhitespace(ch)) {
                        if (ch != 0) {
                            ((Buffer) (ByteBuffer) payload).position(((ByteBuffer) payload).position() - 1);
                            ((Buffer) (ByteBuffer) payload).mark();
                            L7.b_2 number = null;
                            StringBuilder numStr = new StringBuilder();
                            // A number is an optional sign and digits followed by a fraction after
                            // '.', a radix form after '#', or an exponent; "-12" becomes an
                            // integer token (type 6) and "3.5" or "1e5" a real token (type 5).
                            char c = readChar();
                            if (c == '+' || c == '-') {
                                numStr.append(c);
                                c = readChar();
                            }
                            while (Character.isDigit(c)) {
                                numStr.append(c);
                                c = readChar();
                                sawDigit = true;
                            }
                            parseNumber: {
                                // Digits before '#' are the radix of the digits after it.
                                StringBuilder radixStr;
                                if (c == '.') {
                                    numStr.append(c);
                                    c = readChar();
                                    radixStr = null;
                                } else if (c == '#') {
                                    StringBuilder digitsStr = new StringBuilder();
                                    c = readChar();
                                    radixStr = numStr;
                                    numStr = digitsStr;
                                } else {
                                    // No digits at all, as with a lone sign or a word, means this
                                    // is no number: the buffer returns to the mark and the text is
                                    // read as a plain token.
                                    if (numStr.length() == 0 || !sawDigit) {
                                        ((Buffer) (ByteBuffer) payload).reset();
                                        break parseNumber;
                                    }
                                    // Plain digits without an exponent form an integer token;
                                    // stepping back one leaves the terminating character unread.
                                    if (c != 'e' && c != 'E') {
                                        ((Buffer) (ByteBuffer) payload).position(((ByteBuffer) payload).position() - 1);
                                        number = new L7.b_2(6, numStr.toString());
                                        break parseNumber;
                                    }
                                    radixStr = null;
                                }
                                // After '.', '#' or the start of the exponent a digit (or, with a
                                // radix, a letter) must follow; "1." followed by a space fails
                                // here, resets, and ends up as the plain token "1.".
                                if (Character.isDigit(c) || radixStr != null && Character.isLetterOrDigit(c)) {
                                    numStr.append(c);
                                    c = readChar();
                                } else if (c != 'e' && c != 'E') {
                                    ((Buffer) (ByteBuffer) payload).reset();
                                    break parseNumber;
                                }
                                while (Character.isDigit(c) || radixStr != null && Character.isLetterOrDigit(c)) {
                                    numStr.append(c);
                                    c = readChar();
                                }
                                parseExponent: {
                                    if (c == 'E' || c == 'e') {
                                        numStr.append(c);
                                        char exponent = readChar();
                                        if (exponent == '-') {
                                            numStr.append(exponent);
                                            exponent = readChar();
                                        }
                                        // An exponent marker without digits, as in "2e" followed
                                        // by a space, resets to the mark; number stays null and
                                        // the text is read as a plain token.
                                        if (!Character.isDigit(exponent)) {
                                            ((Buffer) (ByteBuffer) payload).reset();
                                            break parseExponent;
                                        }
                                        numStr.append(exponent);
                                        exponent = readChar();
                                        while (Character.isDigit(exponent)) {
                                            numStr.append(exponent);
                                            exponent = readChar();
                                        }
                                    }
                                    ((Buffer) (ByteBuffer) payload).position(((ByteBuffer) payload).position() - 1);
                                    // A radix number is converted to decimal, so the token no
                                    // longer shows the radix; an unparseable radix or digit set
                                    // raises IOException.
                                    if (radixStr != null) {
                                        int integerValue;
                                        try {
                                            integerValue = Integer.parseInt(numStr.toString(),
                                                    Integer.parseInt(radixStr.toString()));
                                        } catch (NumberFormatException e) {
                                            throw new IOException("Invalid number '" + numStr.toString() + "'", e);
                                        }
                                        number = new L7.b_2(6, Integer.toString(integerValue));
                                    } else {
                                        number = new L7.b_2(5, numStr.toString());
                                    }
                                }
                            }
                            if (number != null) {
                                return number;
                            }
                            String name = readToken();
                            if (name == null) {
                                throw new L7.a_2("Could not read token at position " + ((ByteBuffer) payload).position());
                            }
                            // Anything else is a plain token (type 3), except RD and -|, which
                            // introduce a binary section whose length is the integer token just
                            // before them.
                            if (!name.equals("RD") && !name.equals("-|")) {
                                return new L7.b_2(3, name);
                            }
                            if (lastToken == null || lastToken.c != 6) {
                                throw new IOException("expected INTEGER before -| or RD");
                            }
                            // For "4 RD " followed by four bytes, the single byte after RD is
                            // skipped and the next four bytes become a binary token; too few bytes
                            // left raises IOException.
                            int recordLength = lastToken.a();
                            try {
                                ((ByteBuffer) payload).get();
                                byte[] bytes = new byte[recordLength];
                                ((ByteBuffer) payload).get(bytes);
                                return new L7.b_2(bytes);
                            } catch (BufferUnderflowException e) {
                                throw new IOException("Premature end of buffer reached");
                            }
                        }
                        // A NUL byte is logged and skipped rather than turned into a token.
                        Log.w("PdfBox-Android", "NULL byte in font, skipped");
                    }
                    skipped = true;
                }
            }
            // The outer loop repeats only after a skip, and by then the buffer is exhausted too,
            // so both paths end in null.
            if (!skipped) {
                return null;
            }
        }
    }

    /**
     * Reads identifier bytes until read returns a negative value, parsing each object with
     * readAsn1Object and adding its converted form (i() for v0_2, d() otherwise) to a vector. An
     * empty stream returns new W9.h_2(0) at once.
     */
    public final W9.h_2 readAllObjects()
            throws IOException {
        int tagByte = ((InputStream) payload).read();
        if (tagByte < 0) {
            return new W9.h_2(0);
        }
        W9.h_2 asn1Vec = new W9.h_2();
        do {
            W9.g_2 element = readAsn1Object(tagByte);
            asn1Vec.a(element instanceof v0_2 ? ((v0_2) element).i() : element.d());
            tagByte = ((InputStream) payload).read();
        } while (tagByte >= 0);
        return asn1Vec;
    }

    /**
     * Rebuilds the last request sent, kept in payload, with the same method and URI, the client's
     * current session value l, a new CSeq and a freshly computed Authorization. CSeq, User-Agent,
     * Session and Authorization are not copied because the build methods set their own; every
     * other header keeps its value. A request must have been sent on this instance first.
     */
    public final void resendWithHeaders() {
        switch (mode) {
            case 3: {
                A5.f_2.p((O_2) payload);
                T5.V_2 advancedHeaders = ((O_2) payload).c.a;
                Map forwardedHeaders = new HashMap<>();
                G5.Q_2 headerNames = ((D0_2) advancedHeaders.d.keySet()).k_4();
                while (true) {
                    T5.a_2 names = (T5.a_2) headerNames;
                    if (!names.hasNext()) {
                        break;
                    }
                    String headerName = (String) names.next();
                    if (!headerName.equals("CSeq") && !headerName.equals("User-Agent") &&
                            !headerName.equals("Session") && !headerName.equals("Authorization")) {
                        forwardedHeaders.put(headerName, (String) l5.b_2.B(advancedHeaders.h(headerName)));
                    }
                }
                O_2 req = (O_2) payload;
                sendRequestV2(buildTypedRequest(req.b, ((q_2) extra).l, forwardedHeaders, req.a));
                break;
            }
            default: {
                A5.f_2.r((U4.C_2) payload);
                T5.V_2 basicHeaders = ((U4.C_2) payload).c.a;
                Map simpleHeaders = new HashMap<>();
                G5.Q_2 headerNames = ((D0_2) basicHeaders.d.keySet()).k_4();
                while (true) {
                    T5.a_2 names = (T5.a_2) headerNames;
                    if (!names.hasNext()) {
                        break;
                    }
                    String headerName = (String) names.next();
                    if (!headerName.equals("CSeq") && !headerName.equals("User-Agent") &&
                            !headerName.equals("Session") && !headerName.equals("Authorization")) {
                        simpleHeaders.put(headerName, (String) l5.b_2.B(basicHeaders.h(headerName)));
                    }
                }
                U4.C_2 req2 = (U4.C_2) payload;
                sendRequestV1(buildRequest(req2.b, ((m_2) extra).l, simpleHeaders, req2.a));
                break;
            }
        }
    }

    /**
     * Sends method 2 with no extra headers; unlike the pause and ranged play senders it checks no
     * client state.
     */
    public final void sendDescribeRequest(Uri uri, String sessionId) {
        F0_2 headers = F0_2.g;
        switch (mode) {
            case 3:
                sendRequestV2(buildTypedRequest(2, sessionId, headers, uri));
                break;
            default:
                sendRequestV1(buildRequest(2, sessionId, headers, uri));
                break;
        }
    }

    // Replies to the message with the given CSeq with status 405.
    public final void sendEmptyRequest(int cseq) {
        // Uses the given CSeq instead of index and writes the reply straight to the channel
        // without entering the pending table. index is raised to at least cseq + 1 so later
        // requests number above it: with index 3 and cseq 7, index becomes 8.
        switch (mode) {
            case 3:
                q_2 reqFactory = (q_2) extra;
                b2.r_2 builder = new b2.r_2(cseq,
                        reqFactory.c, reqFactory.l);
                A0_2 lines = M_2.i(new MultiProtocolHandler(new b2.s_2(builder)));
                q_2.L((q_2) extra, lines);
                K_2 channel = ((q_2) extra).j;
                A5.f_2.p(channel.d);
                channel.d.b(lines);
                index = Math.max(index, cseq + 1);
                break;
            default:
                m_2 entryReqFactory = (m_2) extra;
                V_2 entryBuilder = new V_2(cseq,
                        entryReqFactory.c, entryReqFactory.l);
                A0_2 replyLines = B_2.i(new MultiProtocolHandler(new n_2(entryBuilder)));
                m_2.L((m_2) extra, replyLines);
                A_2 channel2 = ((m_2) extra).j;
                A5.f_2.r(channel2.d);
                channel2.d.b(replyLines);
                index = Math.max(index, cseq + 1);
                break;
        }
    }

    /**
     * Sends method 4 with no extra headers and no state condition; sendPlayWithRange is the
     * variant that adds a Range header.
     */
    public final void sendPlayRequest(Uri uri, String sessionId) {
        F0_2 headers = F0_2.g;
        switch (mode) {
            case 3:
                sendRequestV2(buildTypedRequest(4, sessionId, headers, uri));
                break;
            default:
                sendRequestV1(buildRequest(4, sessionId, headers, uri));
                break;
        }
    }

    /**
     * Stores the four fields directly; the reply constructors use it with index as the status code
     * and an empty string in extra.
     */
    public MultiProtocolHandler(int index, int mode, Object payload, String extra) {
        this.mode = mode;
        this.index = index;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Binds the request sender to an m_2 client in mode 12, handled by the default branches of the
     * request methods; index starts at 0, the first CSeq.
     */
    public MultiProtocolHandler(m_2 client) {
        this(client, 12);
    }

    /**
     * Mode-14 reply with status 405 around the header builder, the form sendEmptyRequest writes on
     * the default path.
     */
    public MultiProtocolHandler(n_2 headers) {
        this(405, 14, headers, "");
    }

    /**
     * Mode 3 selects the typed path in each mode-switched request method.
     */
    public MultiProtocolHandler(q_2 client) {
        this(client, 3);
    }

    /**
     * Mode-6 reply with status 405 for the typed path.
     */
    public MultiProtocolHandler(b2.s_2 headers) {
        this(405, 6, headers, "");
    }

    /**
     * Keeps the owner in extra and leaves payload null and index 0.
     */
    public MultiProtocolHandler(Closeable owner, int mode) {
        this.mode = mode;
        extra = owner;
    }

    /**
     * General constructor used by parseStatusLine and readAsn1Object, with index given between
     * payload and extra.
     */
    public MultiProtocolHandler(Object payload, int index, Object extra, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.index = index;
        this.extra = extra;
    }

    /**
     * Same four fields with extra given before index.
     */
    public MultiProtocolHandler(Object payload, Object extra, int index, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.extra = extra;
        this.index = index;
    }

    /**
     * Swaps the arguments into the (int, w_2) constructor, giving mode 9.
     */
    public MultiProtocolHandler(w_2 metadata, int frameStartMarker) {
        this(frameStartMarker, metadata);
    }

    /**
     * Mode-19 trimmer with a limit of 1024 elements; the x_2 built here is what c falls back to
     * when the delegates leave the trace too long.
     */
    public MultiProtocolHandler(t6.a_2[] strategies) {
        mode = 19;
        index = 1024;
        payload = strategies;
        extra = new x_2(1024, 2, 0);
    }

    /**
     * Mode-13 response: status in index, headers in payload, and extra from T_2.o applied to the
     * body.
     */
    public MultiProtocolHandler(int status, D_2 headers, A0_2 body) {
        mode = 13;
        index = status;
        payload = headers;
        extra = T_2.o(body);
    }

    /**
     * Mode-5 counterpart for P_2 headers.
     */
    public MultiProtocolHandler(int status, P_2 headers, A0_2 body) {
        mode = 5;
        index = status;
        payload = headers;
        extra = T_2.o(body);
    }

    /**
     * Mode-8 sorted store; index -1 marks a reset cursor until the first appendValue.
     */
    public MultiProtocolHandler(b_2 removeCallback) {
        mode = 8;
        payload = new SparseArray<>();
        extra = removeCallback;
        index = -1;
    }

    /**
     * Mode-11 store whose consumer is handled by the default branches.
     */
    public MultiProtocolHandler(Q1.e_2 removeCallback) {
        mode = 11;
        payload = new SparseArray<>();
        extra = removeCallback;
        index = -1;
    }

    /**
     * Mode-21 tokenizer: the first token is read at once, so a malformed start throws from the
     * constructor; index starts at 0 as the parenthesis depth.
     */
    public MultiProtocolHandler(byte[] input) throws IOException {
        mode = 21;
        index = 0;
        payload = ByteBuffer.wrap(input);
        extra = readObject(null);
    }

    /**
     * Mode-9 frame scanner: the marker goes in index, the metadata in payload and a new C.a_2
     * holder, whose a field findNextFrameSampleNumber returns, in extra.
     */
    public MultiProtocolHandler(int frameStartMarker, w_2 metadata) {
        mode = 9;
        payload = metadata;
        index = frameStartMarker;
        extra = new C.a_2();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no checked exception has to be declared;
        // callers write throw sneakyThrow(...) so the compiler sees that branch end.
        throw (T) thrown;
    }
}
