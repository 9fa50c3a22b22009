// Stands in for a collections library's iterator over an array of elements.
package T5;

import java.util.NoSuchElementException;

public final class a_2<E> extends G5.Q_2<E> {
    private final Object[] elements;
    private int position;

    public a_2(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public boolean hasNext() {
        return position < elements.length;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return (E) elements[position++];
    }
}
