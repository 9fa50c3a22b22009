// Stands in for the toolkit's minified animated value: holds the value it was animated to.
package L;

public class s0_2 {
    public float value;
}
