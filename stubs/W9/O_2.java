// Stands in for an ASN.1 library's tagged object of a given encoding.
package W9;

public final class O_2 extends C_2 {
    /** encoding: 0 BER, 2 DL. */
    public O_2(int explicitness, int tagClass, int tagNumber, g_2 object, int encoding) {
        super(explicitness, tagClass, tagNumber, object);
    }
}
