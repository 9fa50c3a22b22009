// Stands in for a media library's consumer of values dropped from a spanned value list.
package Q1;

public interface e_2 extends l5.d_2 {
}
