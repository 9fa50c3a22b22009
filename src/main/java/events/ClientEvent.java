package events;

/**
 * A messaging client event carrying its payload.
 */
public abstract class ClientEvent {
    public ClientEventData payload;
}
