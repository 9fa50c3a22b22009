// Stands in for an ASN.1 library's vector of encodable objects.
package W9;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {
    private final List<g_2> elements;
    /** The number of elements. */
    public int b;

    public h_2() {
        this(10);
    }

    public h_2(int capacity) {
        elements = new ArrayList<>(capacity);
    }

    public void a(g_2 element) {
        elements.add(element);
        b = elements.size();
    }

    public g_2 b(int index) {
        return elements.get(index);
    }
}
