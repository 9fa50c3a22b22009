package settings;

/** The app's settings as fetched; enabled allows the SDK to start its work. */
public final class AppSettings {
    public final boolean enabled;

    public AppSettings(boolean enabled) {
        this.enabled = enabled;
    }
}
