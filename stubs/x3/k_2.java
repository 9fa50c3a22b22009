// Stands in for a collections library's map entry checks.
package x3;

public final class k_2 {
    private k_2() {}

    public static void f(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
