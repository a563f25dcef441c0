/*
 * Companion accessor that returns the shared QrCodeSerializer singleton on every call.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class QrCodeCompanion {
    public final KSerializer serializer() {
        return QrCodeSerializer.INSTANCE;
    }
}
