// Stands in for a collections library's immutable map, kept in insertion order.
package T5;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class F0_2<K, V> extends AbstractMap<K, V> {
    public static final F0_2<Object, Object> g = new F0_2<>(new LinkedHashMap<>());

    private final Map<K, V> entries;

    private F0_2(Map<K, V> entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }

    /**
     * The first size pairs of keys and values, alternating in the array. A repeated key is refused;
     * the builder is unused here.
     */
    @SuppressWarnings("unchecked")
    public static <K, V> F0_2<K, V> f(int size, Object[] keysAndValues, Object builder) {
        Map<K, V> entries = new LinkedHashMap<>();
        for (int i = 0; i < size; i++) {
            Object key = keysAndValues[2 * i];
            x3.k_2.f(key, keysAndValues[2 * i + 1]);
            if (entries.put((K) key, (V) keysAndValues[2 * i + 1]) != null) {
                throw new IllegalArgumentException("Multiple entries with same key: " + key);
            }
        }
        return new F0_2<>(entries);
    }

    @Override
    public Set<K> keySet() {
        return new D0_2<>(entries.keySet().toArray());
    }

    @Override
    public V get(Object key) {
        return entries.get(key);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return entries.entrySet();
    }
}
