// Stands in for a media library's RTSP headers builder.
package b2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class r_2 {
    public final Map<String, List<String>> valuesByName = new LinkedHashMap<>();

    /** Starts with User-Agent, CSeq and, when there is a session, Session. */
    public r_2(int cseq, String userAgent, String sessionId) {
        a("User-Agent", userAgent);
        a("CSeq", String.valueOf(cseq));
        if (sessionId != null) {
            a("Session", sessionId);
        }
    }

    public r_2 a(String name, String value) {
        valuesByName.computeIfAbsent(name.trim(), key -> new ArrayList<>()).add(value.trim());
        return this;
    }
}
