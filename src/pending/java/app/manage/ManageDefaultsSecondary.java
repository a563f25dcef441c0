package app.manage;

/**
 * Second eager singleton of ManageDefaults; it behaves exactly like the primary one.
 */
public final class ManageDefaultsSecondary extends ManageDefaults {
    public static final ManageDefaultsSecondary INSTANCE;

    static {
        INSTANCE = new ManageDefaultsSecondary();
    }
}
