// Stands in for the minified Kotlin shared object reference.
package kotlin.jvm.internal;

public class y_2 {
    public Object a;
}
