/*
 * Singleton event object based on ComposeUiHelpers; any two instances are equal, the hash code is
 * a fixed constant and toString returns the class name.
 */
package app.navigation3;

import app.selmenix.ui.ComposeUiHelpers;

public final class OnDeeplinkHandled extends ComposeUiHelpers {
    public static final OnDeeplinkHandled INSTANCE = new OnDeeplinkHandled();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on the type, which keeps it consistent with the fixed hashCode.
        return (obj instanceof OnDeeplinkHandled) && true;
    }

    @Override
    public final int hashCode() {
        return 235319675;
    }

    @Override
    public final String toString() {
        return "OnDeeplinkHandled";
    }
}
