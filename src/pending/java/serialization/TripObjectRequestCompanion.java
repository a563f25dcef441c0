/*
 * Exposes TripObjectRequestSerializer.instance through a companion-style serializer() accessor.
 */
package serialization;

import kotlinx.serialization.KSerializer;

public final class TripObjectRequestCompanion {
    public final KSerializer serializer() {
        return TripObjectRequestSerializer.instance;
    }
}
