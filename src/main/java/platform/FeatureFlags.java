package platform;

/** Flags read by load(): a value set on a flag takes effect at the next load. */
public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();
    /** Automatic app-id initialisation; off until turned on. */
    public static final Flag autoInit = new Flag();

    private FeatureFlags() {
    }

    /** (Re)reads every flag. */
    public void load() {
        autoInit.enabled = autoInit.setting;
    }

    public static final class Flag {
        private volatile boolean setting;
        private volatile boolean enabled;

        public void set(boolean on) {
            setting = on;
        }

        /** The value read by the last load. */
        public boolean isEnabled() {
            return enabled;
        }
    }
}
