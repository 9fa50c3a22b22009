// Stands in for the minified Kotlin shared boolean reference.
package kotlin.jvm.internal;

public class u_2 {
    public boolean a;
}
