/*
 * Reads sdkTag once at class load from VersionInfo.current's name; enabled is always true.
 */
package app.stripe;

import app.version.VersionInfo;

public abstract class SdkDefaults {

    public static final String sdkTag;

    public static final boolean enabled;

    static {
        sdkTag = VersionInfo.current.getName();
        enabled = true;
    }
}
