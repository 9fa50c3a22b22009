// Stands in for a support library's array map, keeping insertion order.
package t;

import java.util.LinkedHashMap;

public class f_2<K, V> extends LinkedHashMap<K, V> {
    public f_2(int capacity) {
        super(capacity);
    }
}
