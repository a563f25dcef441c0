/*
 * Companion accessor that returns the shared WebViewSerializer singleton on every call.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class WebViewCompanion {
    public final KSerializer serializer() {
        return WebViewSerializer.INSTANCE;
    }
}
