/*
 * serializer() returns the single shared CardSerializer instance.
 */
package app.card.model;

import kotlinx.serialization.KSerializer;

public final class CardSerializerHolder {
    public final KSerializer serializer() {
        return CardSerializer.INSTANCE;
    }
}
