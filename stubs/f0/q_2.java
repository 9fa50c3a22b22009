// Stands in for the toolkit's minified focus target node.
package f0;

public class q_2 {
}
