// Stands in for an ASN.1 library's tagged object.
package W9;

public abstract class C_2 implements g_2 {
    /** 1 declared explicit, 2 declared implicit, 3 parsed explicit, 4 parsed implicit. */
    public final int explicitness;
    public final int tagClass;
    public final int tagNumber;
    public final g_2 object;

    protected C_2(int explicitness, int tagClass, int tagNumber, g_2 object) {
        this.explicitness = explicitness;
        this.tagClass = tagClass;
        this.tagNumber = tagNumber;
        this.object = object;
    }

    @Override
    public g_2 d() {
        return this;
    }

    /**
     * A DL tagged object of the contents: explicit around a single element, else implicit around a
     * sequence of them. Application class is wrapped.
     */
    public static C_2 B(int tagClass, int tagNumber, h_2 contents) {
        C_2 tagged = contents.b == 1
                ? new O_2(3, tagClass, tagNumber, contents.b(0), 2)
                : new O_2(4, tagClass, tagNumber, contents.b < 1 ? I_2.a : new L_2(contents), 2);
        return tagClass == 64 ? new m0_2(tagged) : tagged;
    }
}
