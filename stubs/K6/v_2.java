// Stands in for a minified channel-backed producer: holds its channel.
package K6;

public class v_2 {
    public final Object d;

    public v_2(Object channel) {
        this.d = channel;
    }
}
