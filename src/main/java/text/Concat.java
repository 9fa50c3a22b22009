/*
 * Joins message parts into one string, either exactly two with the plus operator or any number
 * appended in order through one StringBuilder.
 */
package text;

/** Joins message parts into one string. */
public class Concat {
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatAll(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
