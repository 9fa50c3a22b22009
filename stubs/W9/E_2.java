// Stands in for an ASN.1 library's application-specific object wrapping a tagged object.
package W9;

public class E_2 extends C_2 {
    /** encoding: 0 BER, 2 DL. */
    public E_2(C_2 tagged, int encoding) {
        super(tagged.explicitness, tagged.tagClass, tagged.tagNumber, tagged.object);
    }
}
