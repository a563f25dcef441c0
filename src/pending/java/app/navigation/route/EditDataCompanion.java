/*
 * Companion accessor that returns the shared EditDataSerializer singleton on every call.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class EditDataCompanion {
    public final KSerializer serializer() {
        return EditDataSerializer.INSTANCE;
    }
}
