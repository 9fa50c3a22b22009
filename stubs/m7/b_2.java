// Stands in for a minified owner of an item handler: holds the handler.
package m7;

public class b_2 {
    public final ItemHandler f;

    public b_2(ItemHandler handler) {
        this.f = handler;
    }
}
