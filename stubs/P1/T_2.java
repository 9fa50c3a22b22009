// Stands in for the minified exception thrown when no branch matches a value.
package P1;

public class T_2 extends RuntimeException {
}
