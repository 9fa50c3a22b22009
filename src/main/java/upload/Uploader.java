package upload;

import store.EventStore;

/** Uploads stored events; keeps the event store and the client's own store. */
public final class Uploader {
    public final EventStore eventStore;
    public final EventStore clientStore;

    public Uploader(EventStore eventStore, EventStore clientStore) {
        this.eventStore = eventStore;
        this.clientStore = clientStore;
    }
}
