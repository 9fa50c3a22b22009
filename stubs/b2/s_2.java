// Stands in for a media library's RTSP headers.
package b2;

import T5.A0_2;

public final class s_2 {
    public final T5.V_2 a;

    public s_2(r_2 builder) {
        a = new T5.V_2(builder.valuesByName);
    }

    /** The last value of the header, or null. */
    public String c(String name) {
        A0_2<String> values = a.h(name);
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }
}
