/*
 * An array-backed immutable list. copyOf snapshots a collection through toArray, get and size read
 * that array, and listIterator wraps an unmodifiable view of it in FrozenListIterator.
 */
package collect;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/** An unmodifiable list holding a copy of the elements it was made from. */
public final class FrozenList extends AbstractList<Object> {
    private final Object[] elements;

    /**
     * Keeps the array as given; copyOf passes the new array that toArray returns.
     */
    FrozenList(Object[] elements) {
        this.elements = elements;
    }

    public static FrozenList copyOf(Collection<?> source) {
        return new FrozenList(source.toArray());
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }

    @Override
    public FrozenListIterator listIterator(int index) {
        return new FrozenListIterator(Collections.unmodifiableList(Arrays.asList(elements)).listIterator(index));
    }
}
