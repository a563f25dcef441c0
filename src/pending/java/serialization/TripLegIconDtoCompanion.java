/*
 * Exposes TripLegIconDtoSerializer.instance through a companion-style serializer() accessor.
 */
package serialization;

import kotlinx.serialization.KSerializer;

public final class TripLegIconDtoCompanion {
    public final KSerializer serializer() {
        return TripLegIconDtoSerializer.instance;
    }
}
