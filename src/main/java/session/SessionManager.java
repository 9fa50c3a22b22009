package session;

public final class SessionManager {
    public static int revision;

    private SessionManager() {
    }
}
