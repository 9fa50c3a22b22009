package inject;

/** Holds the dispatcher shared by every binding. */
public final class Dispatchers {
    public static final Dispatcher instance = new Dispatcher();

    private Dispatchers() {
    }
}
