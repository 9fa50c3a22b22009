// Stands in for a media library's consumer of values dropped from a spanned value list.
package app.stream;

public interface b_2 extends J1.e_2 {
}
