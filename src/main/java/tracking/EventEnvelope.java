package tracking;

/** Carries an event through the hooks, which may replace it; the caller supplies it. */
public abstract class EventEnvelope {
    public Object event;
}
