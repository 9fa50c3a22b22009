// Stands in for the toolkit's minified saveable-state registry entry.
package X;

public class i_2 {
}
