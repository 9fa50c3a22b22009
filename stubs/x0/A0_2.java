// Stands in for the toolkit's minified drag-and-drop manager: holds the nodes registered for the session.
package x0;

import java.util.LinkedHashSet;
import java.util.Set;

public class A0_2 {
    public final Set<d0.f_2> b = new LinkedHashSet<>();
}
