/*
 * Singleton event object that WelcomeNavigationAction's default branch sends to
 * AppViewModel.onEvent; equality depends only on the type, the hash is fixed, and toString gives
 * its name.
 */
package app.navigation3;

import app.selmenix.ui.ComposeUiHelpers;

public final class OnAccountDeleted extends ComposeUiHelpers {
    public static final OnAccountDeleted INSTANCE = new OnAccountDeleted();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any OnAccountDeleted equals any other, which matches the constant hashCode.
        return (obj instanceof OnAccountDeleted) && true;
    }

    @Override
    public final int hashCode() {
        return -1515273081;
    }

    @Override
    public final String toString() {
        return "OnAccountDeleted";
    }
}
