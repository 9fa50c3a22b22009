// Stands in for the toolkit's minified disposal of a registered saveable-state entry: holds entry, holder and key.
package X;

public class j_2 {
    public final i_2 entry;
    public final k_2 holder;
    public final Object key;

    public j_2(i_2 entry, k_2 holder, Object key) {
        this.entry = entry;
        this.holder = holder;
        this.key = key;
    }
}
