package encoding;

import java.util.Collections;
import java.util.Map;

/**
 * Names an encoded field and its properties, keyed by property type.
 */
public final class FieldSpec {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldSpec(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldSpec of(String name) {
        return new FieldSpec(name, Collections.emptyMap());
    }
}
