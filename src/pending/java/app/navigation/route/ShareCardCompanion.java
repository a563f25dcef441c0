/*
 * Returns the serializer held in ShareCardRouteSerializer.INSTANCE for ShareCard.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class ShareCardCompanion {
    public final KSerializer serializer() {
        return ShareCardRouteSerializer.INSTANCE;
    }
}
