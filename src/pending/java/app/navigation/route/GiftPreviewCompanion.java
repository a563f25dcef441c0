/*
 * Returns the serializer held in GiftPreviewSerializer.INSTANCE for this route.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class GiftPreviewCompanion {
    public final KSerializer serializer() {
        return GiftPreviewSerializer.INSTANCE;
    }
}
