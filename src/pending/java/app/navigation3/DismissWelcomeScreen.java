/*
 * Singleton event object that WelcomeNavigationAction passes to AppViewModel.onEvent; equality
 * depends only on the type, its hash is a fixed constant and toString gives its name.
 */
package app.navigation3;

import app.selmenix.ui.ComposeUiHelpers;

public final class DismissWelcomeScreen extends ComposeUiHelpers {
    public static final DismissWelcomeScreen INSTANCE = new DismissWelcomeScreen();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any DismissWelcomeScreen equals any other, which matches the constant hashCode.
        return (obj instanceof DismissWelcomeScreen) && true;
    }

    @Override
    public final int hashCode() {
        return -1378537056;
    }

    @Override
    public final String toString() {
        return "DismissWelcomeScreen";
    }
}
