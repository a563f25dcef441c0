/*
 * Exposes TripBatchResponseSerializer.INSTANCE through a companion-style serializer() accessor.
 */
package serialization;

import kotlinx.serialization.KSerializer;

public final class TripBatchResponseCompanion {
    public final KSerializer serializer() {
        return TripBatchResponseSerializer.INSTANCE;
    }
}
