/*
 * Singleton event object based on ComposeUiHelpers; equality depends only on the type, the hash
 * code is a fixed constant, and toString returns the class name.
 */
package app.navigation3;

import app.selmenix.ui.ComposeUiHelpers;

public final class OnRemoveHeadFromQueue extends ComposeUiHelpers {
    public static final OnRemoveHeadFromQueue INSTANCE = new OnRemoveHeadFromQueue();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any OnRemoveHeadFromQueue equals any other, which matches the constant hashCode.
        return (obj instanceof OnRemoveHeadFromQueue) && true;
    }

    @Override
    public final int hashCode() {
        return 1055745256;
    }

    @Override
    public final String toString() {
        return "OnRemoveHeadFromQueue";
    }
}
