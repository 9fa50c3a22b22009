// Stands in for a font library's Type 1 token.
package L7;

public final class b_2 {
    /**
     * The kind: 2 string, 3 name, 4 literal name, 5 real, 6 integer, 7 and 8 array start and end,
     * 9 and 10 procedure start and end, 11 and 12 dictionary start and end, 13 binary charstring.
     */
    public final int c;
    public final String text;
    public final byte[] data;

    public b_2(int kind, String text) {
        c = kind;
        this.text = text;
        data = null;
    }

    public b_2(char character, int kind) {
        this(kind, String.valueOf(character));
    }

    public b_2(byte[] data) {
        c = 13;
        text = null;
        this.data = data;
    }

    /** The number as an int, fractions dropped. */
    public int a() {
        return (int) Float.parseFloat(text);
    }
}
