/*
 * Immutable holder of one session's numeric handle, set at construction.
 */
package session;

public final class SessionState {
    public final long handle;

    public SessionState(long handle) {
        this.handle = handle;
    }
}
