package tasks;

/** Why a pending call failed: 1 when it may be retried, 3 when it may not. */
public final class CallFailure extends Exception {
    public final int code;

    public CallFailure(int code, Exception cause) {
        super("Call failed with code " + code, cause);
        this.code = code;
    }
}
