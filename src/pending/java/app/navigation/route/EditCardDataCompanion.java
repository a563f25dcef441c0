/*
 * Companion accessor that returns the shared EditCardDataSerializer singleton on every call.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class EditCardDataCompanion {
    public final KSerializer serializer() {
        return EditCardDataSerializer.INSTANCE;
    }
}
