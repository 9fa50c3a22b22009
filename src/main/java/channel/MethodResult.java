package channel;

/** The reply to one method-channel call. */
public interface MethodResult extends bridge.ReplyResult {
}
