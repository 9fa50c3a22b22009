package collect;

import java.util.ArrayList;
import java.util.List;

/** Collects elements in order and builds a {@link FrozenList} of them. */
public final class ListBuilder {
    private final List<Object> elements = new ArrayList<>();

    public ListBuilder add(Object element) {
        elements.add(element);
        return this;
    }

    public FrozenList build() {
        return FrozenList.copyOf(elements);
    }
}
