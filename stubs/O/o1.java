// Stands in for the toolkit's minified state: holds its current value.
package O;

public class o1 {
    private final Object value;

    public o1(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
