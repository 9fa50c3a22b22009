package channel;

/**
 * The recorder's channel session to the app's engine.
 */
public interface RecorderChannelSession extends ChannelSession {}
