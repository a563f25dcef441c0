/*
 * Exposes TripItemResponseSerializer.INSTANCE through a companion-style serializer() accessor.
 */
package serialization;

import kotlinx.serialization.KSerializer;

public final class TripItemResponseCompanion {
    public final KSerializer serializer() {
        return TripItemResponseSerializer.INSTANCE;
    }
}
