/*
 * serializer() returns the single shared InvoiceSerializer instance.
 */
package app.card.model;

import kotlinx.serialization.KSerializer;

public final class SettingsSerializerHolder {
    public final KSerializer serializer() {
        return InvoiceSerializer.INSTANCE;
    }
}
