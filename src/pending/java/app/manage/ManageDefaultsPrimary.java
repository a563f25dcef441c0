package app.manage;

/**
 * Eager singleton; adds nothing beyond the inherited static defaultValue.
 */
public final class ManageDefaultsPrimary extends ManageDefaults {
    public static final ManageDefaultsPrimary INSTANCE;

    static {
        INSTANCE = new ManageDefaultsPrimary();
    }
}
