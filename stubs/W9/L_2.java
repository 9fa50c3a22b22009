// Stands in for an ASN.1 library's universal constructed objects (sequence by default).
package W9;

import java.util.ArrayList;
import java.util.List;

public final class L_2 implements g_2 {
    public final int tagNumber;
    public final List<g_2> elements = new ArrayList<>();

    public L_2(h_2 vector) {
        this(16, vector);
    }

    public L_2(int tagNumber, h_2 vector) {
        this.tagNumber = tagNumber;
        for (int i = 0; i < vector.b; i++) {
            elements.add(vector.b(i));
        }
    }

    @Override
    public g_2 d() {
        return this;
    }
}
