// Stands in for the toolkit's minified node helpers: the owner of a node.
package w0;

public final class g_2 {
    private g_2() {
    }

    public static Object u(d0.f_2 node) {
        return node.owner;
    }
}
