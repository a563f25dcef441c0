/*
 * serializer() returns the shared ShowMessage.INSTANCE on every call.
 */
package app.account;

import kotlinx.serialization.KSerializer;

public final class BodySerializerCompanionF {
    public final KSerializer serializer() {
        return ShowMessage.INSTANCE;
    }
}
