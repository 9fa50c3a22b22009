// Stands in for the toolkit's minified saveable-state holder: holds the saved states and the registered entries by key.
package X;

import java.util.LinkedHashMap;
import java.util.Map;

public class k_2 {
    /** Saved states by key. */
    public final Map<Object, Object> a;
    /** Registered entries by key. */
    public final Map<Object, i_2> b = new LinkedHashMap<>();

    public k_2(Map<Object, Object> savedStates) {
        this.a = savedStates;
    }
}
