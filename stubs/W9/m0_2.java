// Stands in for an ASN.1 library's DL application-specific object.
package W9;

public final class m0_2 extends E_2 {
    public m0_2(C_2 tagged) {
        super(tagged, 2);
    }
}
