// Stands in for an ASN.1 library's factory holding the shared empty sequence.
package W9;

public final class I_2 {
    public static final L_2 a = new L_2(new h_2(0));

    private I_2() {}
}
