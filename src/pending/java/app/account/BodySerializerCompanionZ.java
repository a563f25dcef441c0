/*
 * serializer() returns PrepareDeleteBodySerializer.INSTANCE; PrepareDeleteBody exposes this object
 * as Companion.
 */
package app.account;

import kotlinx.serialization.KSerializer;

public final class BodySerializerCompanionZ {
    public final KSerializer serializer() {
        return PrepareDeleteBodySerializer.INSTANCE;
    }
}
