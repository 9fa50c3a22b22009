// Stands in for a text joiner: the lines of a message body joined with CRLF.
package T5;

public final class T_2 {
    private T_2() {}

    public static String o(A0_2<String> lines) {
        return String.join("\r\n", lines);
    }
}
