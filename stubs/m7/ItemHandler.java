// Stands in for the minified handler an owner hands items to.
package m7;

public interface ItemHandler {
    void e(o7.b_2 item);
}
