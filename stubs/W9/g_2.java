// Stands in for an ASN.1 library's encodable object.
package W9;

public interface g_2 {
    /** The object in its loaded, primitive form. */
    g_2 d();
}
