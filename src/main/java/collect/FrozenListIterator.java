/*
 * Forwards every ListIterator call to the wrapped cursor. FrozenList supplies a cursor over an
 * unmodifiable list, so reading works normally while remove, set and add throw
 * UnsupportedOperationException.
 */
package collect;

import java.util.ListIterator;

/** A read-only iterator over a {@link FrozenList}: changes through it are refused. */
public final class FrozenListIterator implements ListIterator<Object> {
    private final ListIterator<Object> cursor;

    FrozenListIterator(ListIterator<Object> cursor) {
        this.cursor = cursor;
    }

    @Override
    public boolean hasNext() {
        return cursor.hasNext();
    }

    @Override
    public Object next() {
        // Past the end, next throws NoSuchElementException from the cursor.
        return cursor.next();
    }

    @Override
    public boolean hasPrevious() {
        return cursor.hasPrevious();
    }

    @Override
    public Object previous() {
        return cursor.previous();
    }

    @Override
    public int nextIndex() {
        // Equals the list size at the end; previousIndex is -1 at the start.
        return cursor.nextIndex();
    }

    @Override
    public int previousIndex() {
        return cursor.previousIndex();
    }

    @Override
    public void remove() {
        cursor.remove();
    }

    @Override
    public void set(Object element) {
        cursor.set(element);
    }

    @Override
    public void add(Object element) {
        cursor.add(element);
    }
}
