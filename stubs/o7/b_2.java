// Stands in for a minified item handed to an item handler.
package o7;

public class b_2 {
}
