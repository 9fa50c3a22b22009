/*
 * Immutable value pairing a track group's index and SliceSet with one position in it, the
 * selection parameters, a per-format and a group support value, and whether it is within the
 * viewport's pixel limit.
 */
package selection;

import media.SliceSet;

/** One video format of a track group, within or beyond the viewport's pixel limit. */
public final class VideoSlice {
    public final int groupIndex;
    public final SliceSet sliceSet;
    public final int index;
    public final SelectionParams params;
    public final int support;
    public final int groupSupport;
    public final boolean withinLimit;

    public VideoSlice(int groupIndex, SliceSet sliceSet, int index, SelectionParams params, int support, int groupSupport, boolean withinLimit) {
        this.groupIndex = groupIndex;
        this.sliceSet = sliceSet;
        this.index = index;
        this.params = params;
        this.support = support;
        this.groupSupport = groupSupport;
        this.withinLimit = withinLimit;
    }
}
