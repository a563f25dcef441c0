/*
 * serializer() returns the single shared PurchaseCheckoutItemSerializer instance.
 */
package app.card.model;

import kotlinx.serialization.KSerializer;

public final class ReceiptSerializerHolder {
    public final KSerializer serializer() {
        return PurchaseCheckoutItemSerializer.INSTANCE;
    }
}
