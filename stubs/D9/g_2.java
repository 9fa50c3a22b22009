// Stands in for the minified channel symbols: the marker of no element.
package D9;

public final class g_2 {
    private g_2() {
    }

    public static final Object l = new Object();
}
