// Stands in for a collections library's immutable list.
package T5;

import java.util.AbstractList;
import java.util.List;

public final class A0_2<E> extends AbstractList<E> {
    private final Object[] elements;

    public A0_2(List<? extends E> elements) {
        // Keeps null elements, which the library's immutable list refuses.
        this.elements = elements.toArray();
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int position) {
        return (E) elements[position];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
