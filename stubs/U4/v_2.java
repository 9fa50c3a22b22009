// Stands in for a media library's RTSP user credentials.
package U4;

public final class v_2 {
    public final String username;
    public final String password;

    public v_2(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
