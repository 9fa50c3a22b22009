// Stands in for a collections library's unmodifiable iterator base.
package G5;

import java.util.Iterator;

public abstract class Q_2<E> implements Iterator<E> {
}
