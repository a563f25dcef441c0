/*
 * Returns the serializer held lazily in SerializableBase and builds it on the first request.
 */
package app.card.model;

import kotlinx.serialization.KSerializer;

public final class SerializableCompanion {
    public final KSerializer serializer() {
        return (KSerializer) SerializableBase.serializerLazy.getValue();
    }
}
