package bridge;

/** Answers one call from the engine. */
public interface ReplyResult {
    void success(Object result);

    void error(Object details, String code, String message);
}
