/*
 * serializer() returns the single shared CompanyAddressSerializer instance.
 */
package app.card.model;

import kotlinx.serialization.KSerializer;

public final class TransactionSerializerHolder {
    public final KSerializer serializer() {
        return CompanyAddressSerializer.INSTANCE;
    }
}
