// Stands in for a media library's RTSP headers builder.
package G5;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class V_2 {
    public final Map<String, List<String>> valuesByName = new LinkedHashMap<>();

    /** Starts with User-Agent, CSeq and, when there is a session, Session. */
    public V_2(int cseq, String userAgent, String sessionId) {
        f("User-Agent", userAgent);
        f("CSeq", String.valueOf(cseq));
        if (sessionId != null) {
            f("Session", sessionId);
        }
    }

    public V_2 f(String name, String value) {
        valuesByName.computeIfAbsent(name.trim(), key -> new ArrayList<>()).add(value.trim());
        return this;
    }
}
