/*
 * Map-building and null-check helpers.
 */
package common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ObjectUtils {
    private ObjectUtils() {}

    /**
     * Returns a mutable HashMap holding the one entry.
     */
    public static <K, V> HashMap<K, V> mapOf(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static <K, V> Map<K, V> immutableCopy(Map<K, V> map) {
        // Copies first, so later changes to the argument do not show in the read-only result.
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    public static void checkValue(Object value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
    }
}
