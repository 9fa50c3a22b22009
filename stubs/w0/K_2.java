// Stands in for the toolkit's minified layout-node draw scope: records when the content is drawn.
package w0;

import j0.DrawContext;

public class K_2 extends j0.g_2 {
    public static final String CONTENT = "content";

    public K_2(DrawContext drawContext) {
        super(drawContext);
    }

    /** Draws the node's own content. */
    public void a() {
        drawn.add(CONTENT);
    }
}
