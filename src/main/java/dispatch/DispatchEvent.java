package dispatch;

/** One event delivered to a listener. */
public interface DispatchEvent {
    void invoke(Object listener);
}
