package dispatch;

import android.util.SparseBooleanArray;

/** A set of int flags, read in ascending order by position. */
public class FlagSet {
    public final SparseBooleanArray bits = new SparseBooleanArray();

    public FlagSet(int... flags) {
        for (int flag : flags) {
            bits.put(flag, true);
        }
    }

    /** Returns the flag at the given position. */
    public int get(int index) {
        return bits.keyAt(index);
    }
}
