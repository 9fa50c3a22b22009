// Stands in for a collections library's iterable helpers.
package l5;

import java.util.List;
import java.util.NoSuchElementException;

public final class b_2 {
    private b_2() {}

    /** The last element of the list; an empty list has none. */
    public static Object B(List<?> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException();
        }
        return list.get(list.size() - 1);
    }
}
