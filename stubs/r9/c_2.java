// Stands in for the minified handler of elements left undelivered when a channel closes.
package r9;

public interface c_2 {
    void invoke(Object element, Throwable cause);
}
