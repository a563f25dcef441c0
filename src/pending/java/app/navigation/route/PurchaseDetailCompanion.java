/*
 * Companion accessor that returns the shared PurchaseDetailSerializer singleton on every call.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class PurchaseDetailCompanion {
    public final KSerializer serializer() {
        return PurchaseDetailSerializer.INSTANCE;
    }
}
