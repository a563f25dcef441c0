/*
 * Companion accessor that returns the shared AuthFullscreenWebViewSerializer singleton on every
 * call.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class AuthFullscreenWebViewCompanion {
    public final KSerializer serializer() {
        return AuthFullscreenWebViewSerializer.INSTANCE;
    }
}
