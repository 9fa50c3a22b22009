/*
 * Immutable value pairing a track group's index and SliceSet with one position in it, the
 * selection parameters, a support value and a language; the constructor only stores them.
 */
package selection;

import media.SliceSet;

/** One text format of a track group, selected for a language. */
public final class TextSlice {
    public final int groupIndex;
    public final SliceSet sliceSet;
    public final int index;
    public final SelectionParams params;
    public final int support;
    public final String language;

    public TextSlice(int groupIndex, SliceSet sliceSet, int index, SelectionParams params, int support, String language) {
        this.groupIndex = groupIndex;
        this.sliceSet = sliceSet;
        this.index = index;
        this.params = params;
        this.support = support;
        this.language = language;
    }
}
