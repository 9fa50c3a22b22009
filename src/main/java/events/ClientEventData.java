package events;

/**
 * The payload of a messaging client event.
 */
public interface ClientEventData {}
