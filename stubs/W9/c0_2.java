// Stands in for an ASN.1 library's universal primitive objects (octet string by default): tag number and contents.
package W9;

public final class c0_2 implements g_2 {
    public final int tagNumber;
    public final byte[] contents;

    public c0_2(byte[] contents) {
        this(4, contents);
    }

    public c0_2(int tagNumber, byte[] contents) {
        this.tagNumber = tagNumber;
        this.contents = contents;
    }

    @Override
    public g_2 d() {
        return this;
    }
}
