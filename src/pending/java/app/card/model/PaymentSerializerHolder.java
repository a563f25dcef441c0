/*
 * serializer() returns the single shared PaymentSerializer instance.
 */
package app.card.model;

import kotlinx.serialization.KSerializer;

public final class PaymentSerializerHolder {
    public final KSerializer serializer() {
        return PaymentSerializer.INSTANCE;
    }
}
