package push;

/** The messaging channel plugin. */
public interface MessagingPlugin {
}
