package channel;

/**
 * A method channel session to the app's engine; the caller implements it.
 */
public interface ChannelSession {
  void invokeMethod(String method, Object arguments);

  void log(int level, String message);
}
