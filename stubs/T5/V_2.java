// Stands in for a collections library's immutable list multimap, keys in insertion order.
package T5;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class V_2 {
    /** Each key with the list of its values. */
    public final F0_2<String, A0_2<String>> d;

    public V_2(Map<String, List<String>> valuesByKey) {
        Object[] keysAndValues = new Object[2 * valuesByKey.size()];
        int i = 0;
        for (Map.Entry<String, List<String>> entry : valuesByKey.entrySet()) {
            keysAndValues[i++] = entry.getKey();
            keysAndValues[i++] = new A0_2<>(entry.getValue());
        }
        d = F0_2.f(valuesByKey.size(), keysAndValues, null);
    }

    /** The values of the key, empty when it has none. */
    public A0_2<String> h(String key) {
        A0_2<String> values = d.get(key);
        return values != null ? values : new A0_2<>(Collections.emptyList());
    }
}
