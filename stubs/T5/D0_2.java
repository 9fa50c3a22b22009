// Stands in for a collections library's immutable set, kept in the given order.
package T5;

import java.util.AbstractSet;
import java.util.Iterator;

public final class D0_2<E> extends AbstractSet<E> {
    private final Object[] elements;

    public D0_2(Object[] elements) {
        this.elements = elements;
    }

    /** An iterator that cannot remove. */
    public G5.Q_2<E> k_4() {
        return new a_2<>(elements);
    }

    @Override
    public Iterator<E> iterator() {
        return k_4();
    }

    @Override
    public int size() {
        return elements.length;
    }
}
