package selection;

import collect.FrozenList;
import media.SliceSet;

/** Builds the selectable slices of one track group. */
public interface SliceFactory {
    FrozenList createSlices(int groupIndex, SliceSet sliceSet, int[] supportFlags);
}
