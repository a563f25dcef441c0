/*
 * Companion accessor that returns the shared CardInfoSerializer singleton on every call.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class CardInfoCompanion {
    public final KSerializer serializer() {
        return CardInfoSerializer.INSTANCE;
    }
}
