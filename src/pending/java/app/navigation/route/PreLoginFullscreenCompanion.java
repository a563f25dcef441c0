/*
 * Companion accessor that returns the shared PreLoginFullscreenSerializer singleton on every call.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class PreLoginFullscreenCompanion {
    public final KSerializer serializer() {
        return PreLoginFullscreenSerializer.INSTANCE;
    }
}
