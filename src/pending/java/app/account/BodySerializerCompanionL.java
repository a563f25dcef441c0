/*
 * serializer() returns the shared Result2.INSTANCE on every call.
 */
package app.account;

import kotlinx.serialization.KSerializer;

public final class BodySerializerCompanionL {
    public final KSerializer serializer() {
        return Result2.INSTANCE;
    }
}
