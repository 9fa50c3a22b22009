// Stands in for a media library's RTSP headers.
package U4;

import T5.A0_2;

public final class n_2 {
    public final T5.V_2 a;

    public n_2(G5.V_2 builder) {
        a = new T5.V_2(builder.valuesByName);
    }

    /** The last value of the header, or null. */
    public String c(String name) {
        A0_2<String> values = a.h(name);
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }
}
