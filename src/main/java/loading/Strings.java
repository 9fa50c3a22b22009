/*
 * Builds messages by plain concatenation, with no separators added.
 */
package loading;

/** Builds short messages and key-value texts. */
public final class Strings {
    private Strings() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The count is appended in decimal, so ("n=", 3) gives "n=3".
     */
    public static String joinCount(String message, int count) {
        return message + count;
    }
}
